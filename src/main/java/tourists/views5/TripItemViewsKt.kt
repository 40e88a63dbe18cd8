package tourists.views5

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each id has Activity, Fragment and ViewFinder forms that differ only in how the receiver becomes
 * a ViewFinder; keep all three on the same id and type when changing one.
 */
val Activity.tvState: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvState) as BLTextView
/**
 * Throws ClassCastException if the Fragment does not implement ViewFinder.
 */
val Fragment.tvState: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvState) as BLTextView
/**
 * The cast after findView fails if the layout's view is not a BLTextView.
 */
val ViewFinder.tvState: BLTextView
    get() = findView(this, R.id.tvState) as BLTextView
val Activity.tvState2: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvState2) as BLTextView
val Fragment.tvState2: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvState2) as BLTextView
val ViewFinder.tvState2: BLTextView
    get() = findView(this, R.id.tvState2) as BLTextView
/**
 * tvTripState is a plain TextView while ivTripState is a BltTextView; the two ids are separate
 * views.
 */
val Activity.tvTripState: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvTripState) as TextView
val Fragment.tvTripState: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvTripState) as TextView
val ViewFinder.tvTripState: TextView
    get() = findView(this, R.id.tvTripState) as TextView
val Activity.tvUserId: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvUserId) as TextView
val Fragment.tvUserId: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvUserId) as TextView
val ViewFinder.tvUserId: TextView
    get() = findView(this, R.id.tvUserId) as TextView
val Activity.tvViewChatRecord: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvViewChatRecord) as BLTextView
val Fragment.tvViewChatRecord: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvViewChatRecord) as BLTextView
val ViewFinder.tvViewChatRecord: BLTextView
    get() = findView(this, R.id.tvViewChatRecord) as BLTextView

/**
 * Despite the iv prefix, this id is cast to BltTextView, so the layout must declare that class
 * here, not an ImageView.
 */
val Activity.ivDealState: BltTextView
    get() = (this as ViewFinder).findView(this, R.id.ivDealState) as BltTextView

val Fragment.ivDealState: BltTextView
    get() = (this as ViewFinder).findView(this, R.id.ivDealState) as BltTextView

val ViewFinder.ivDealState: BltTextView
    get() = findView(this, R.id.ivDealState) as BltTextView
/**
 * Also cast to BltTextView, so an ImageView under this id throws at access.
 */
val Activity.ivTripState: BltTextView
    get() = (this as ViewFinder).findView(this, R.id.ivTripState) as BltTextView

val Fragment.ivTripState: BltTextView
    get() = (this as ViewFinder).findView(this, R.id.ivTripState) as BltTextView

val ViewFinder.ivTripState: BltTextView
    get() = findView(this, R.id.ivTripState) as BltTextView

val Activity.tvContent: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvContent) as TextView

val Fragment.tvContent: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvContent) as TextView

val ViewFinder.tvContent: TextView
    get() = findView(this, R.id.tvContent) as TextView

/**
 * BLTextView comes from com.noober.background and BltTextView from com.gardevik.base.widget; picking
 * the wrong one for an id compiles but throws ClassCastException when the property is read.
 */
val Activity.tvCopyId: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvCopyId) as BLTextView

val Fragment.tvCopyId: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvCopyId) as BLTextView

val ViewFinder.tvCopyId: BLTextView
    get() = findView(this, R.id.tvCopyId) as BLTextView

val Activity.tvDealProgress: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvDealProgress) as TextView

val Fragment.tvDealProgress: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvDealProgress) as TextView

val ViewFinder.tvDealProgress: TextView
    get() = findView(this, R.id.tvDealProgress) as TextView

val Activity.tvDealState: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvDealState) as TextView

val Fragment.tvDealState: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvDealState) as TextView

val ViewFinder.tvDealState: TextView
    get() = findView(this, R.id.tvDealState) as TextView

val Activity.tvGoViewPlan: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvGoViewPlan) as BLTextView

val Fragment.tvGoViewPlan: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvGoViewPlan) as BLTextView

val ViewFinder.tvGoViewPlan: BLTextView
    get() = findView(this, R.id.tvGoViewPlan) as BLTextView

val Activity.tvHasVaild: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvHasVaild) as BLTextView

val Fragment.tvHasVaild: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvHasVaild) as BLTextView

val ViewFinder.tvHasVaild: BLTextView
    get() = findView(this, R.id.tvHasVaild) as BLTextView

/**
 * The layout must use MediumBoldTextView for this id; a plain TextView fails the cast.
 */
val Activity.tvMobile: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvMobile) as MediumBoldTextView
val Fragment.tvMobile: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvMobile) as MediumBoldTextView
val ViewFinder.tvMobile: MediumBoldTextView
    get() = findView(this, R.id.tvMobile) as MediumBoldTextView
