package app.tourists.views2

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/**
 * The receiver is cast to ViewFinder, so calling this on an Activity that does not implement it
 * throws ClassCastException.
 */
val Activity.findIvIcon
    get() = (this as ViewFinder).findViewCached<ImageView>(this, R.id.ivIcon)

val Fragment.findIvIcon
    get() = (this as ViewFinder).findViewCached<ImageView>(this, R.id.ivIcon)

/**
 * The ViewFinder passes itself as both finder and root for the cached lookup.
 */
val ViewFinder.findIvIcon
    get() = findViewCached<ImageView>(this, R.id.ivIcon)

val Activity.findTvText
    get() = (this as ViewFinder).findViewCached<TextView>(this, R.id.tvText)

val Fragment.findTvText
    get() = (this as ViewFinder).findViewCached<TextView>(this, R.id.tvText)

val ViewFinder.findTvText
    get() = findViewCached<TextView>(this, R.id.tvText)
