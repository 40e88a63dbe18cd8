/*
 * Typed accessors for the views of a listing-style layout, looked up by resource id. Each accessor
 * is defined up to three times, on Activity, on Fragment and on ViewFinder, and every version ends
 * in the same call: findCachedView on a ViewFinder, passing the receiver itself and one R.id
 * constant. The Activity and Fragment versions first cast the receiver to ViewFinder, so they can
 * only be used on screens that implement that interface; otherwise the cast throws
 * ClassCastException before any lookup happens. The ViewFinder versions skip that cast and call
 * findCachedView directly, so they also work on any other ViewFinder implementation.
 */
package app.view.lookup2

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.trace.R

/**
 * The lookup result is cast with a nullable cast, so the outcome depends on what findCachedView
 * returns. If it returns null, for example when the current layout has no llMark view, the
 * function returns null and the caller has to handle that case. If it returns a LinearLayout, that
 * view is returned. If it returns a view of another class under the same id, such as a
 * FrameLayout, the cast throws ClassCastException. The declared widget type of each accessor below
 * must therefore match the class used for that id in the layout. The same holds for the widget
 * types from the other libraries, such as BLFrameLayout, LabelsRow and RoundedImageView.
 */
fun Activity.findLlMark(): LinearLayout? = (this as ViewFinder).findCachedView(this, R.id.llMark) as LinearLayout?

fun Fragment.findLlMark(): LinearLayout? = (this as ViewFinder).findCachedView(this, R.id.llMark) as LinearLayout?

fun Activity.findLlRentedCover(): BLFrameLayout? = (this as ViewFinder).findCachedView(this, R.id.llRentedCover) as BLFrameLayout?

fun Fragment.findLlRentedCover(): BLFrameLayout? = (this as ViewFinder).findCachedView(this, R.id.llRentedCover) as BLFrameLayout?

fun Activity.findLlHouseLabels(): LabelsRow? = (this as ViewFinder).findCachedView(this, R.id.ll_house_labels) as LabelsRow?

fun Fragment.findLlHouseLabels(): LabelsRow? = (this as ViewFinder).findCachedView(this, R.id.ll_house_labels) as LabelsRow?

fun Activity.findLlTitle(): LinearLayout? = (this as ViewFinder).findCachedView(this, R.id.ll_title) as LinearLayout?

fun Fragment.findLlTitle(): LinearLayout? = (this as ViewFinder).findCachedView(this, R.id.ll_title) as LinearLayout?

fun Activity.findTvMark(): TextView? = (this as ViewFinder).findCachedView(this, R.id.tvMark) as TextView?

fun Fragment.findTvMark(): TextView? = (this as ViewFinder).findCachedView(this, R.id.tvMark) as TextView?

fun Activity.findTvMask(): TextView? = (this as ViewFinder).findCachedView(this, R.id.tvMask) as TextView?

fun Fragment.findTvMask(): TextView? = (this as ViewFinder).findCachedView(this, R.id.tvMask) as TextView?

fun Activity.findTvSendTiktok(): BLFrameLayout? = (this as ViewFinder).findCachedView(this, R.id.tvSendTiktok) as BLFrameLayout?

fun Fragment.findTvSendTiktok(): BLFrameLayout? = (this as ViewFinder).findCachedView(this, R.id.tvSendTiktok) as BLFrameLayout?

fun Activity.findTvSendWechat(): BLFrameLayout? = (this as ViewFinder).findCachedView(this, R.id.tvSendWechat) as BLFrameLayout?

fun Fragment.findTvSendWechat(): BLFrameLayout? = (this as ViewFinder).findCachedView(this, R.id.tvSendWechat) as BLFrameLayout?

fun Activity.findTvDesc(): TextView? = (this as ViewFinder).findCachedView(this, R.id.tv_desc) as TextView?

fun Activity.findClClear(): ConstraintLayout? = (this as ViewFinder).findCachedView(this, R.id.clClear) as ConstraintLayout?

fun Fragment.findTvDesc(): TextView? = (this as ViewFinder).findCachedView(this, R.id.tv_desc) as TextView?

fun Fragment.findClClear(): ConstraintLayout? = (this as ViewFinder).findCachedView(this, R.id.clClear) as ConstraintLayout?

fun Activity.findTvExclusiveHouse(): BLTextView? = (this as ViewFinder).findCachedView(this, R.id.tv_exclusive_house) as BLTextView?

fun Activity.findFlDel(): BLFrameLayout? = (this as ViewFinder).findCachedView(this, R.id.flDel) as BLFrameLayout?

fun Fragment.findTvExclusiveHouse(): BLTextView? = (this as ViewFinder).findCachedView(this, R.id.tv_exclusive_house) as BLTextView?

fun Fragment.findFlDel(): BLFrameLayout? = (this as ViewFinder).findCachedView(this, R.id.flDel) as BLFrameLayout?

fun Activity.findTvHousePrice(): MediumBoldTextView? = (this as ViewFinder).findCachedView(this, R.id.tv_house_price) as MediumBoldTextView?

fun Activity.findGuideline(): Guideline? = (this as ViewFinder).findCachedView(this, R.id.guideline) as Guideline?

fun Fragment.findTvHousePrice(): MediumBoldTextView? = (this as ViewFinder).findCachedView(this, R.id.tv_house_price) as MediumBoldTextView?

fun Fragment.findGuideline(): Guideline? = (this as ViewFinder).findCachedView(this, R.id.guideline) as Guideline?

fun Activity.findTvProvider(): TextView? = (this as ViewFinder).findCachedView(this, R.id.tv_provider) as TextView?

fun Activity.findIvCall(): BLImageView? =
        (this as ViewFinder).findCachedView(this, R.id.ivCall) as BLImageView?

fun Fragment.findTvProvider(): TextView? = (this as ViewFinder).findCachedView(this, R.id.tv_provider) as TextView?

fun Fragment.findIvCall(): BLImageView? = (this as ViewFinder).findCachedView(this, R.id.ivCall) as BLImageView?

fun Activity.findTvSubletLabel(): TextView? = (this as ViewFinder).findCachedView(this, R.id.tv_sublet_label) as TextView?

fun Activity.findIvDel(): ImageView? =
        (this as ViewFinder).findCachedView(this, R.id.ivDel) as ImageView?

fun Fragment.findTvSubletLabel(): TextView? = (this as ViewFinder).findCachedView(this, R.id.tv_sublet_label) as TextView?

fun Fragment.findIvDel(): ImageView? = (this as ViewFinder).findCachedView(this, R.id.ivDel) as ImageView?

fun Activity.findTvTitle(): MediumBoldTextView? = (this as ViewFinder).findCachedView(this, R.id.tv_title) as MediumBoldTextView?

fun Activity.findIvBrandLabel(): ImageView? = (this as ViewFinder).findCachedView(this, R.id.iv_brand_label) as ImageView?

fun Fragment.findTvTitle(): MediumBoldTextView? = (this as ViewFinder).findCachedView(this, R.id.tv_title) as MediumBoldTextView?

fun Fragment.findIvBrandLabel(): ImageView? = (this as ViewFinder).findCachedView(this, R.id.iv_brand_label) as ImageView?

fun Activity.findIvHouseImage(): RoundedImageView? = (this as ViewFinder).findCachedView(this, R.id.iv_house_image) as RoundedImageView?

fun Fragment.findIvHouseImage(): RoundedImageView? = (this as ViewFinder).findCachedView(this, R.id.iv_house_image) as RoundedImageView?

fun Activity.findIvVedio(): ImageView? = (this as ViewFinder).findCachedView(this, R.id.iv_vedio) as ImageView?

fun Fragment.findIvVedio(): ImageView? = (this as ViewFinder).findCachedView(this, R.id.iv_vedio) as ImageView?

fun Activity.findLlClear(): LinearLayout? = (this as ViewFinder).findCachedView(this, R.id.llClear) as LinearLayout?

fun Fragment.findLlClear(): LinearLayout? = (this as ViewFinder).findCachedView(this, R.id.llClear) as LinearLayout?

// View Finder
fun ViewFinder.findLlClear(): LinearLayout? = findCachedView(this, R.id.llClear) as LinearLayout?
fun ViewFinder.findLlMark(): LinearLayout? = findCachedView(this, R.id.llMark) as LinearLayout?
fun ViewFinder.findLlRentedCover(): BLFrameLayout? = findCachedView(this, R.id.llRentedCover) as BLFrameLayout?
fun ViewFinder.findLlHouseLabels(): LabelsRow? = findCachedView(this, R.id.ll_house_labels) as LabelsRow?
fun ViewFinder.findLlTitle(): LinearLayout? = findCachedView(this, R.id.ll_title) as LinearLayout?
fun ViewFinder.findTvMark(): TextView? = findCachedView(this, R.id.tvMark) as TextView?
fun ViewFinder.findTvMask(): TextView? = findCachedView(this, R.id.tvMask) as TextView?
fun ViewFinder.findTvSendTiktok(): BLFrameLayout? = findCachedView(this, R.id.tvSendTiktok) as BLFrameLayout?
fun ViewFinder.findTvSendWechat(): BLFrameLayout? = findCachedView(this, R.id.tvSendWechat) as BLFrameLayout?
fun ViewFinder.findTvDesc(): TextView? = findCachedView(this, R.id.tv_desc) as TextView?
fun ViewFinder.findClClear(): ConstraintLayout? = findCachedView(this, R.id.clClear) as ConstraintLayout?
fun ViewFinder.findTvExclusiveHouse(): BLTextView? = findCachedView(this, R.id.tv_exclusive_house) as BLTextView?
fun ViewFinder.findFlDel(): BLFrameLayout? = findCachedView(this, R.id.flDel) as BLFrameLayout?
fun ViewFinder.findTvHousePrice(): MediumBoldTextView? = findCachedView(this, R.id.tv_house_price) as MediumBoldTextView?
fun ViewFinder.findGuideline(): Guideline? = findCachedView(this, R.id.guideline) as Guideline?
fun ViewFinder.findTvProvider(): TextView? = findCachedView(this, R.id.tv_provider) as TextView?
fun ViewFinder.findIvCall(): BLImageView? = findCachedView(this, R.id.ivCall) as BLImageView?
fun ViewFinder.findTvSubletLabel(): TextView? = findCachedView(this, R.id.tv_sublet_label) as TextView?
fun ViewFinder.findIvDel(): ImageView? = findCachedView(this, R.id.ivDel) as ImageView?
fun ViewFinder.findTvTitle(): MediumBoldTextView? = findCachedView(this, R.id.tv_title) as MediumBoldTextView?
fun ViewFinder.findIvBrandLabel(): ImageView? = findCachedView(this, R.id.iv_brand_label) as ImageView?
fun ViewFinder.findIvHouseImage(): RoundedImageView? = findCachedView(this, R.id.iv_house_image) as RoundedImageView?
fun ViewFinder.findIvVedio(): ImageView? = findCachedView(this, R.id.iv_vedio) as ImageView?
