package home.cloud.views

import android.app.Activity
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.gardevik.homemodule.R

// Activities and fragments showing these layouts implement ViewFinder.
fun Activity.findClRoot(): CardView {
    // cl_root is returned as a CardView, so the layout element with this id must be a CardView or
    // a subclass of it; the cast throws if the host is not a ViewFinder.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.cl_root)
}

fun Fragment.findClRoot(): CardView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.cl_root)
}

/**
 * The view with id cloudPlayer must be a SuperPlayerView, since that is the declared return type.
 */
fun Activity.findCloudPlayer(): SuperPlayerView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.cloudPlayer)
}

/**
 * A fragment must implement ViewFinder itself, or this cast throws ClassCastException.
 */
fun Fragment.findCloudPlayer(): SuperPlayerView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.cloudPlayer)
}

fun Activity.findIvPlayVideo(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivPlayVideo)
}

fun Fragment.findIvPlayVideo(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivPlayVideo)
}

fun Activity.findIvVideoCover(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivVideoCover)
}

fun Fragment.findIvVideoCover(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivVideoCover)
}

fun Activity.findIvVideoFull(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivVideoFull)
}

fun Fragment.findIvVideoFull(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivVideoFull)
}

/**
 * These ViewFinder overloads use the same ids as the Activity and Fragment versions, so a renamed
 * id has to change in all three at once.
 */
fun ViewFinder.findClRoot(): CardView {
    return findView(this, R.id.cl_root)
}

fun ViewFinder.findCloudPlayer(): SuperPlayerView {
    return findView(this, R.id.cloudPlayer)
}

fun ViewFinder.findIvPlayVideo(): ImageView {
    return findView(this, R.id.ivPlayVideo)
}

fun ViewFinder.findIvVideoCover(): ImageView {
    return findView(this, R.id.ivVideoCover)
}

fun ViewFinder.findIvVideoFull(): ImageView {
    return findView(this, R.id.ivVideoFull)
}
