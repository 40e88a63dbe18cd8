package app.ext.area

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * The receiver must be a ViewFinder, otherwise the cast throws; a missing view returns null.
 */
val Activity.tv_area: TextView? get() = (this as ViewFinder).findView(this, R.id.tv_area) as TextView?

val Fragment.tv_area: TextView? get() = (this as ViewFinder).findView(this, R.id.tv_area) as TextView?

val ViewFinder.tv_area: TextView? get() = findView(this, R.id.tv_area) as TextView?
