package view.question

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import app.view.host.findView
import com.gardevik.homemodule.R

// Activities and fragments using these properties are expected to implement ViewFinder.
val Activity.tvQues: TextView
    get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tvQues) } as TextView

/**
 * This throws ClassCastException when the fragment is not a ViewFinder.
 */
val Fragment.tvQues: TextView
    get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tvQues) } as TextView

/**
 * Every read does a new lookup, so keep the result in a local when it is used often.
 */
val ViewFinder.tvQues: TextView
    get() = findView(this, viewId = R.id.tvQues) as TextView
