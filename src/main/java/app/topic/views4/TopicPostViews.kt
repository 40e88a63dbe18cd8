package app.topic.views4

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.topic.R
import app.view.host.ViewFinder

// Activities and fragments using these accessors implement ViewFinder.

fun Activity.getFlContent(): FrameLayout? {
    // The cast throws ClassCastException unless the activity implements ViewFinder. The same holds
    // for each fragment overload in this file.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.flContent) as FrameLayout?
}

fun Fragment.getFlContent(): FrameLayout? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.flContent) as FrameLayout?
}

fun ViewFinder.getFlContent(): FrameLayout? = findView(this, R.id.flContent) as FrameLayout?

fun Activity.getIvAvatar(): SimpleDraweeView? {
    val finder = this as ViewFinder
    // ivAvatar must be a SimpleDraweeView, or this nullable cast throws. A null lookup result is
    // returned unchanged.
    return finder.findView(finder, R.id.ivAvatar) as SimpleDraweeView?
}

fun Fragment.getIvAvatar(): SimpleDraweeView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivAvatar) as SimpleDraweeView?
}

fun ViewFinder.getIvAvatar(): SimpleDraweeView? = findView(this, R.id.ivAvatar) as SimpleDraweeView?

fun Activity.getTvContent(): BltTextView? {
    val finder = this as ViewFinder
    // tvContent must be a BltTextView, not a plain TextView. A plain one fails this cast even
    // though it is a TextView.
    return finder.findView(finder, R.id.tvContent) as BltTextView?
}

fun Fragment.getTvContent(): BltTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvContent) as BltTextView?
}

fun ViewFinder.getTvContent(): BltTextView? = findView(this, R.id.tvContent) as BltTextView?

fun Activity.getTvTime(): TextView? {
    val finder = this as ViewFinder
    // tvTime is cast to plain TextView, so any TextView subclass in the layout is accepted.
    return finder.findView(finder, R.id.tvTime) as TextView?
}

fun Fragment.getTvTime(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTime) as TextView?
}

fun ViewFinder.getTvTime(): TextView? = findView(this, R.id.tvTime) as TextView?

fun Activity.getTvUserName(): MediumBoldTextView? {
    val finder = this as ViewFinder
    // tvUserName must be a MediumBoldTextView, the stricter type. A plain TextView there throws.
    return finder.findView(finder, R.id.tvUserName) as MediumBoldTextView?
}

fun Fragment.getTvUserName(): MediumBoldTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvUserName) as MediumBoldTextView?
}

fun ViewFinder.getTvUserName(): MediumBoldTextView? = findView(this, R.id.tvUserName) as MediumBoldTextView?
