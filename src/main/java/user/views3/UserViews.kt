package user.views3

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R
import app.view.host.ViewFinder

/**
 * Activity and Fragment versions cast to ViewFinder and throw ClassCastException on hosts that do
 * not implement it.
 */
val Activity.ivCover: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivCover)

val Fragment.ivCover: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivCover)

/**
 * The receiver here is already a ViewFinder, so no cast is needed.
 */
val ViewFinder.ivCover: ImageView
    get() = findView(this, R.id.ivCover)

val Activity.tvDesc: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvDesc)

val Fragment.tvDesc: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvDesc)

val ViewFinder.tvDesc: TextView
    get() = findView(this, R.id.tvDesc)

val Activity.tvInviteTime: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvInviteTime)

val Fragment.tvInviteTime: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvInviteTime)

val ViewFinder.tvInviteTime: TextView
    get() = findView(this, R.id.tvInviteTime)

val Activity.tvRegisterTime: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvRegisterTime)

val Fragment.tvRegisterTime: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvRegisterTime)

val ViewFinder.tvRegisterTime: TextView
    get() = findView(this, R.id.tvRegisterTime)

/**
 * tvTitle must be a MediumBoldTextView in the layout, or the typed lookup fails.
 */
val Activity.tvTitle: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvTitle)

val Fragment.tvTitle: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvTitle)

val ViewFinder.tvTitle: MediumBoldTextView
    get() = findView(this, R.id.tvTitle)
