package lottery

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.gardevik.tourists.R

// Typed view accessors; Activity and Fragment receivers are expected to implement ViewFinder.

fun Activity.getBlLottery(): BLLinearLayout {
    // The cast throws ClassCastException when the Activity does not implement ViewFinder.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.bl_lottery)
}

fun Fragment.getBlLottery(): BLLinearLayout {
    // This casts the Fragment itself, so its host Activity implementing ViewFinder is not enough.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.bl_lottery)
}

/**
 * This overload takes the receiver as the finder directly, with no runtime cast.
 */
fun ViewFinder.getBlLottery(): BLLinearLayout {
    return findView(this, R.id.bl_lottery)
}

fun Activity.getIv(): ImageView {
    val finder = this as ViewFinder
    // R.id.iv resolves against com.gardevik.tourists.R. The short name refers to that module's id
    // only.
    return finder.findView(finder, R.id.iv)
}

fun Fragment.getIv(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv)
}

fun ViewFinder.getIv(): ImageView {
    return findView(this, R.id.iv)
}

fun Activity.getIvStart(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_start)
}

fun Fragment.getIvStart(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_start)
}

fun ViewFinder.getIvStart(): ImageView {
    return findView(this, R.id.iv_start)
}

fun Activity.getTvLottery(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_lottery)
}

fun Fragment.getTvLottery(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_lottery)
}

fun ViewFinder.getTvLottery(): TextView {
    return findView(this, R.id.tv_lottery)
}
