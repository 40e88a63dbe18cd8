package home.viewext

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * Each lookup searches this view and its descendants and returns null when the inflated layout has
 * no view with that id.
 */
fun View.findAvatarView(): SimpleDraweeView? {
    return findViewById<SimpleDraweeView>(R.id.ivAvatar)
}

fun View.findQuestionImage(): ImageView? {
    return findViewById<ImageView>(R.id.ivQuestion)
}

/**
 * The returned type must match the layout's widget, or the cast fails at runtime.
 */
fun View.findTitleLayout(): LinearLayout? {
    return findViewById<LinearLayout>(R.id.llTitle)
}

fun View.findContentText(): TextView? {
    return findViewById<TextView>(R.id.tvContent)
}

fun View.findNameText(): MediumBoldTextView? {
    return findViewById<MediumBoldTextView>(R.id.tvName)
}

fun View.findReplyCountText(): TextView? {
    return findViewById<TextView>(R.id.tvReplyCount)
}

fun View.findTimeText(): TextView? {
    return findViewById<TextView>(R.id.tvTime)
}

fun View.findTitleText(): MediumBoldTextView? {
    return findViewById<MediumBoldTextView>(R.id.tvTitle)
}
