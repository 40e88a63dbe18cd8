package ui.avatarinfo

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.homemodule.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches the lookups.

fun ViewFinder.getRivAvatar(): RoundedImageView? {
    // RoundedImageView comes from the shared baseui widget library, so the view under riv_avatar
    // must be that class or the cast throws.
    return findViewById(this, R.id.riv_avatar) as RoundedImageView?
}

/**
 * The host Fragment must implement ViewFinder, otherwise this cast throws instead of yielding
 * null.
 */
fun Fragment.getRivAvatar(): RoundedImageView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.riv_avatar) as RoundedImageView?
}

/**
 * An Activity that is not a ViewFinder throws ClassCastException at this cast.
 */
fun Activity.getRivAvatar(): RoundedImageView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.riv_avatar) as RoundedImageView?
}

/**
 * Shares its name with getTvTitle in ui.confirmdialog; the package import decides which id,
 * tv_title or tv_Title, is resolved.
 */
fun ViewFinder.getTvTitle(): TextView? {
    return findViewById(this, R.id.tv_title) as TextView?
}

fun Fragment.getTvTitle(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_title) as TextView?
}

fun Activity.getTvTitle(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_title) as TextView?
}

fun ViewFinder.getTvInfo(): TextView? {
    return findViewById(this, R.id.tv_info) as TextView?
}

fun Fragment.getTvInfo(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_info) as TextView?
}

fun Activity.getTvInfo(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_info) as TextView?
}

/**
 * tv_confirm is typed as TextView, so a Button in the layout still passes the cast because Button
 * extends TextView.
 */
fun ViewFinder.getTvConfirm(): TextView? {
    return findViewById(this, R.id.tv_confirm) as TextView?
}

fun Fragment.getTvConfirm(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_confirm) as TextView?
}

fun Activity.getTvConfirm(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_confirm) as TextView?
}
