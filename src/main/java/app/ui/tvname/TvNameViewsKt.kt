package app.ui.tvname

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * Throws ClassCastException unless this Activity also implements ViewFinder, and again if the
 * found view is not a TextView.
 */
val Activity.tvName: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tvName) as TextView
    }

val Fragment.tvName: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tvName) as TextView
    }

/**
 * Passes the receiver as both finder and host, so the lookup is scoped to this ViewFinder.
 */
val ViewFinder.tvName: TextView
    get() = findView(this, R.id.tvName) as TextView
