package app.home.parent

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

// Activities and fragments are expected to implement ViewFinder; views are resolved through it.

val Activity.llParent: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.ll_parent) as LinearLayout }

/**
 * A fragment that does not implement ViewFinder fails here with ClassCastException, and a missing
 * or differently typed view fails on the second cast.
 */
val Fragment.llParent: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.ll_parent) as LinearLayout }

/**
 * Each read calls findView again, so hold the result in a local when it is used several times.
 */
val ViewFinder.llParent: LinearLayout
    get() = findView(this, R.id.ll_parent) as LinearLayout
