package app.view.ext

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

// The host activity or fragment is expected to implement ViewFinder
val Activity.ll_parent: LinearLayout?
    get() {
        // This cast throws ClassCastException when the host does not implement ViewFinder; the
        // nullable result covers only a missing view.
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.ll_parent) as LinearLayout?
    }

/**
 * Same contract as the Activity getter: the fragment itself must implement ViewFinder.
 */
val Fragment.ll_parent: LinearLayout?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.ll_parent) as LinearLayout?
    }

val ViewFinder.ll_parent: LinearLayout?
    get() = findView(this, R.id.ll_parent) as LinearLayout?

val Activity.tv_ques: TextView?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_ques) as TextView?
    }

val Fragment.tv_ques: TextView?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_ques) as TextView?
    }

/**
 * A view with this id that is not a TextView makes this cast throw instead of returning null.
 */
val ViewFinder.tv_ques: TextView?
    get() = findView(this, R.id.tv_ques) as TextView?
