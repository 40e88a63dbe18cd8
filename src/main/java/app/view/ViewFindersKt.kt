package app.view

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * The receiver must implement ViewFinder, or the cast throws ClassCastException; the result cast
 * throws too if ivAvatar is not a SimpleDraweeView.
 */
fun Activity.findAvatarView(): SimpleDraweeView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.ivAvatar) as SimpleDraweeView
}

/**
 * The Fragment variant needs the Fragment itself to implement ViewFinder, as the Activity variant
 * does.
 */
fun Fragment.findAvatarView(): SimpleDraweeView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.ivAvatar) as SimpleDraweeView
}

/**
 * Every helper below repeats this pattern for one id: Activity, Fragment and ViewFinder receivers
 * all call findView with the finder as its own host and cast the result.
 */
fun ViewFinder.findAvatarView(): SimpleDraweeView {
    return findView<View>(this, R.id.ivAvatar) as SimpleDraweeView
}

fun Activity.findQuestionImage(): ImageView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.ivQuestion) as ImageView
}

fun Fragment.findQuestionImage(): ImageView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.ivQuestion) as ImageView
}

fun ViewFinder.findQuestionImage(): ImageView {
    return findView<View>(this, R.id.ivQuestion) as ImageView
}

/**
 * The returned type must match the layout's view for llTitle, since the cast is unchecked until
 * runtime.
 */
fun Activity.findTitleLayout(): LinearLayout {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.llTitle) as LinearLayout
}

fun Fragment.findTitleLayout(): LinearLayout {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.llTitle) as LinearLayout
}

fun ViewFinder.findTitleLayout(): LinearLayout {
    return findView<View>(this, R.id.llTitle) as LinearLayout
}

fun Activity.findContentText(): TextView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.tvContent) as TextView
}

fun Fragment.findContentText(): TextView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.tvContent) as TextView
}

fun ViewFinder.findContentText(): TextView {
    return findView<View>(this, R.id.tvContent) as TextView
}

/**
 * tvName has to be declared as MediumBoldTextView in the layout; a plain TextView there throws on
 * this cast.
 */
fun Activity.findNameText(): MediumBoldTextView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.tvName) as MediumBoldTextView
}

fun Fragment.findNameText(): MediumBoldTextView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.tvName) as MediumBoldTextView
}

fun ViewFinder.findNameText(): MediumBoldTextView {
    return findView<View>(this, R.id.tvName) as MediumBoldTextView
}

fun Activity.findReplyCountText(): TextView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.tvReplyCount) as TextView
}

fun Fragment.findReplyCountText(): TextView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.tvReplyCount) as TextView
}

fun ViewFinder.findReplyCountText(): TextView {
    return findView<View>(this, R.id.tvReplyCount) as TextView
}

fun Activity.findTimeText(): TextView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.tvTime) as TextView
}

fun Fragment.findTimeText(): TextView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.tvTime) as TextView
}

fun ViewFinder.findTimeText(): TextView {
    return findView<View>(this, R.id.tvTime) as TextView
}

/**
 * tvTitle is cast to MediumBoldTextView like tvName, so both ids need that widget class in every
 * layout served by these finders.
 */
fun Activity.findTitleText(): MediumBoldTextView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.tvTitle) as MediumBoldTextView
}

fun Fragment.findTitleText(): MediumBoldTextView {
    val finder = this as ViewFinder
    return finder.findView<View>(finder, R.id.tvTitle) as MediumBoldTextView
}

fun ViewFinder.findTitleText(): MediumBoldTextView {
    return findView<View>(this, R.id.tvTitle) as MediumBoldTextView
}
