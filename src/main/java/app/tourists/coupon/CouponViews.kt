package app.tourists.coupon

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.CheckedImageView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Every accessor in this file looks its view up on each read through ViewFinder.findView, keyed by
 * the R.id of the same name. A read held in a local avoids repeating the lookup.
 */
val Activity.`tvUnusefulFlag`: TextView get() = (this as ViewFinder).findView(this, R.id.tvUnusefulFlag) as TextView
/**
 * A Fragment receiver is cast to ViewFinder. A Fragment that does not implement it throws
 * ClassCastException on first access, not at compile time.
 */
val Fragment.`tvUnusefulFlag`: TextView get() = (this as ViewFinder).findView(this, R.id.tvUnusefulFlag) as TextView
/**
 * The ViewFinder form skips the receiver cast, so only the view type can fail. An item holder that
 * implements ViewFinder can use these names directly.
 */
val ViewFinder.`tvUnusefulFlag`: TextView get() = findView(this, R.id.tvUnusefulFlag) as TextView

/**
 * BLTextView is the library type from com.noober.background. The layout must declare that exact
 * class, because a plain TextView under this id fails the cast.
 */
val Activity.`tvUse`: BLTextView get() = (this as ViewFinder).findView(this, R.id.tvUse) as BLTextView
val Fragment.`tvUse`: BLTextView get() = (this as ViewFinder).findView(this, R.id.tvUse) as BLTextView
val ViewFinder.`tvUse`: BLTextView get() = findView(this, R.id.tvUse) as BLTextView

val Activity.`tvValidTime`: TextView get() = (this as ViewFinder).findView(this, R.id.tvValidTime) as TextView
val Fragment.`tvValidTime`: TextView get() = (this as ViewFinder).findView(this, R.id.tvValidTime) as TextView
val ViewFinder.`tvValidTime`: TextView get() = findView(this, R.id.tvValidTime) as TextView

/**
 * Declared as View, so the layout may change this element's class without touching this accessor.
 */
val Activity.`viewBg`: View get() = (this as ViewFinder).findView(this, R.id.viewBg)
val Fragment.`viewBg`: View get() = (this as ViewFinder).findView(this, R.id.viewBg)
val ViewFinder.`viewBg`: View get() = findView(this, R.id.viewBg)

/**
 * Reads of this container fail if the layout swaps ConstraintLayout for another ViewGroup. The
 * declared type here and the layout tag must change together.
 */
val Activity.`clContainer`: ConstraintLayout get() = (this as ViewFinder).findView(this, R.id.clContainer) as ConstraintLayout
val Fragment.`clContainer`: ConstraintLayout get() = (this as ViewFinder).findView(this, R.id.clContainer) as ConstraintLayout
val ViewFinder.`clContainer`: ConstraintLayout get() = findView(this, R.id.clContainer) as ConstraintLayout

/**
 * CheckedImageView comes from com.gardevik.base.widget. The id must resolve to that subclass, not a
 * plain ImageView.
 */
val Activity.`ivChoice`: CheckedImageView get() = (this as ViewFinder).findView(this, R.id.ivChoice) as CheckedImageView
val Fragment.`ivChoice`: CheckedImageView get() = (this as ViewFinder).findView(this, R.id.ivChoice) as CheckedImageView
val ViewFinder.`ivChoice`: CheckedImageView get() = findView(this, R.id.ivChoice) as CheckedImageView

val Activity.`ivCouponStatus`: ImageView get() = (this as ViewFinder).findView(this, R.id.ivCouponStatus) as ImageView
val Fragment.`ivCouponStatus`: ImageView get() = (this as ViewFinder).findView(this, R.id.ivCouponStatus) as ImageView
val ViewFinder.`ivCouponStatus`: ImageView get() = findView(this, R.id.ivCouponStatus) as ImageView

/**
 * Space is cast explicitly. Changing the layout element to a View or a different spacer breaks
 * every caller of spaceBottom.
 */
val Activity.`spaceBottom`: Space get() = (this as ViewFinder).findView(this, R.id.spaceBottom) as Space
val Fragment.`spaceBottom`: Space get() = (this as ViewFinder).findView(this, R.id.spaceBottom) as Space
val ViewFinder.`spaceBottom`: Space get() = findView(this, R.id.spaceBottom) as Space

val Activity.`tvAmount`: TextView get() = (this as ViewFinder).findView(this, R.id.tvAmount) as TextView
val Fragment.`tvAmount`: TextView get() = (this as ViewFinder).findView(this, R.id.tvAmount) as TextView
val ViewFinder.`tvAmount`: TextView get() = findView(this, R.id.tvAmount) as TextView

/**
 * The cast demands MediumBoldTextView. Callers relying on its extra members lose them if this is
 * widened to TextView.
 */
val Activity.`tvCouponType`: MediumBoldTextView get() = (this as ViewFinder).findView(this, R.id.tvCouponType) as MediumBoldTextView
val Fragment.`tvCouponType`: MediumBoldTextView get() = (this as ViewFinder).findView(this, R.id.tvCouponType) as MediumBoldTextView
val ViewFinder.`tvCouponType`: MediumBoldTextView get() = findView(this, R.id.tvCouponType) as MediumBoldTextView

val Activity.`tvCover`: TextView get() = (this as ViewFinder).findView(this, R.id.tvCover) as TextView
val Fragment.`tvCover`: TextView get() = (this as ViewFinder).findView(this, R.id.tvCover) as TextView
val ViewFinder.`tvCover`: TextView get() = findView(this, R.id.tvCover) as TextView

val Activity.`tvLimitDesc`: TextView get() = (this as ViewFinder).findView(this, R.id.tvLimitDesc) as TextView
val Fragment.`tvLimitDesc`: TextView get() = (this as ViewFinder).findView(this, R.id.tvLimitDesc) as TextView
val ViewFinder.`tvLimitDesc`: TextView get() = findView(this, R.id.tvLimitDesc) as TextView

val Activity.`tvOtherTips`: TextView get() = (this as ViewFinder).findView(this, R.id.tvOtherTips) as TextView
val Fragment.`tvOtherTips`: TextView get() = (this as ViewFinder).findView(this, R.id.tvOtherTips) as TextView
val ViewFinder.`tvOtherTips`: TextView get() = findView(this, R.id.tvOtherTips) as TextView
