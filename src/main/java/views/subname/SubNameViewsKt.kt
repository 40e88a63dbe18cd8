package views.subname

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

// Activities and fragments using these properties are expected to implement ViewFinder
val Activity.tvSubName
    get() = (this as ViewFinder).tvSubName

val Fragment.tvSubName
    get() = (this as ViewFinder).tvSubName

/**
 * Returns null if the current layout lacks this id; a non-TextView with it throws.
 */
val ViewFinder.tvSubName: TextView?
    get() = findView(this, R.id.tvSubName) as TextView?
