package home.module.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

// Activities and fragments showing these layouts implement ViewFinder.
fun Activity.findIvIcon(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_icon)
}

fun Fragment.findIvIcon(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_icon)
}

fun Activity.findTvModule(): TextView {
    val finder = this as ViewFinder
    // The resource id is spelled tv_moudle, and it must match the XML id exactly; renaming only
    // the function does not change it.
    return finder.findView(finder, R.id.tv_moudle)
}

fun Fragment.findTvModule(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_moudle)
}

/**
 * Each wrapper casts this to ViewFinder, so calling it from a host that does not implement it
 * throws ClassCastException.
 */
fun Activity.findTvNumMsg(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_num_msg)
}

fun Fragment.findTvNumMsg(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_num_msg)
}

/**
 * This overload needs no cast because the receiver is already a ViewFinder.
 */
fun ViewFinder.findIvIcon(): ImageView {
    return findView(this, R.id.iv_icon)
}

fun ViewFinder.findTvModule(): TextView {
    return findView(this, R.id.tv_moudle)
}

fun ViewFinder.findTvNumMsg(): TextView {
    return findView(this, R.id.tv_num_msg)
}
