package house.cardview

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R
import app.view.host.ViewFinder

// Activities and fragments using these accessors are expected to implement ViewFinder.
fun Activity.getTvCancel(): BLTextView? = (this as ViewFinder).let { it.findView(it, R.id.tvCancel) as BLTextView? }

/**
 * The Fragment variant casts the fragment itself, not its host activity, so the fragment must
 * implement ViewFinder; otherwise this throws ClassCastException.
 */
fun Fragment.getTvCancel(): BLTextView? = (this as ViewFinder).let { it.findView(it, R.id.tvCancel) as BLTextView? }

/**
 * The ViewFinder variant passes itself as both receiver and argument, matching what the Activity
 * and Fragment variants do after their cast.
 */
fun ViewFinder.getTvCancel(): BLTextView? = findView(this, R.id.tvCancel) as BLTextView?

fun Activity.getTvCommute(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tvCommute) as TextView? }

/**
 * The result is nullable, so a missing id yields null, while a view of another class under that id
 * throws ClassCastException.
 */
fun Fragment.getTvCommute(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tvCommute) as TextView? }

fun ViewFinder.getTvCommute(): TextView? = findView(this, R.id.tvCommute) as TextView?

fun Activity.getTvCountDownTimer(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tvCountDownTimer) as TextView? }

fun Fragment.getTvCountDownTimer(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tvCountDownTimer) as TextView? }

fun ViewFinder.getTvCountDownTimer(): TextView? = findView(this, R.id.tvCountDownTimer) as TextView?

fun Activity.getTvMask(): BLTextView? = (this as ViewFinder).let { it.findView(it, R.id.tvMask) as BLTextView? }

/**
 * tvMask is typed as BLTextView; a layout that declares a plain TextView under this id makes the
 * cast fail.
 */
fun Fragment.getTvMask(): BLTextView? = (this as ViewFinder).let { it.findView(it, R.id.tvMask) as BLTextView? }

fun ViewFinder.getTvMask(): BLTextView? = findView(this, R.id.tvMask) as BLTextView?

fun Activity.getTvPerMoney(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tvPerMoney) as TextView? }

fun Fragment.getTvPerMoney(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tvPerMoney) as TextView? }

fun ViewFinder.getTvPerMoney(): TextView? = findView(this, R.id.tvPerMoney) as TextView?

fun Activity.getTvPriceUnit(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tvPriceUnit) as TextView? }

fun Fragment.getTvPriceUnit(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tvPriceUnit) as TextView? }

fun ViewFinder.getTvPriceUnit(): TextView? = findView(this, R.id.tvPriceUnit) as TextView?

fun Activity.getTvTitle(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tvTitle) as TextView? }

fun Fragment.getTvTitle(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tvTitle) as TextView? }

/**
 * getTvTitle reads R.id.tvTitle, while getTv_title further down reads R.id.tv_title; the two ids
 * differ, and so do the returned types.
 */
fun ViewFinder.getTvTitle(): TextView? = findView(this, R.id.tvTitle) as TextView?

fun Activity.getTvDesc(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_desc) as TextView? }

fun Fragment.getTvDesc(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_desc) as TextView? }

/**
 * The accessor names are camel case, while the ids keep the layout's snake case, as in tv_desc
 * here.
 */
fun ViewFinder.getTvDesc(): TextView? = findView(this, R.id.tv_desc) as TextView?

fun Activity.getTvHousePrice(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_house_price) as TextView? }

fun Fragment.getTvHousePrice(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_house_price) as TextView? }

fun ViewFinder.getTvHousePrice(): TextView? = findView(this, R.id.tv_house_price) as TextView?

fun Activity.getClContainer(): ConstraintLayout? = (this as ViewFinder).let { it.findView(it, R.id.cl_container) as ConstraintLayout? }

fun Fragment.getClContainer(): ConstraintLayout? = (this as ViewFinder).let { it.findView(it, R.id.cl_container) as ConstraintLayout? }

fun ViewFinder.getClContainer(): ConstraintLayout? = findView(this, R.id.cl_container) as ConstraintLayout?

fun Activity.getTvProvider(): BLTextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_provider) as BLTextView? }

fun Fragment.getTvProvider(): BLTextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_provider) as BLTextView? }

fun ViewFinder.getTvProvider(): BLTextView? = findView(this, R.id.tv_provider) as BLTextView?

fun Activity.getIvBrandLabel(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_brand_label) as ImageView? }

fun Fragment.getIvBrandLabel(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_brand_label) as ImageView? }

fun ViewFinder.getIvBrandLabel(): ImageView? = findView(this, R.id.iv_brand_label) as ImageView?

fun Activity.getTvPublishTime(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_publish_time) as TextView? }

fun Fragment.getTvPublishTime(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_publish_time) as TextView? }

fun ViewFinder.getTvPublishTime(): TextView? = findView(this, R.id.tv_publish_time) as TextView?

fun Activity.getIvHouseImage(): RoundedImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_house_image) as RoundedImageView? }

/**
 * This package also has getIvHouseImage, but it reads R.id.iv_house_image from the user module's R
 * and returns RoundedImageView. The imageview package reads R.id.ivHouseImage and returns
 * ImageView. Importing both packages into one file makes the call ambiguous.
 */
fun Fragment.getIvHouseImage(): RoundedImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_house_image) as RoundedImageView? }

/**
 * RoundedImageView is cast directly, so a plain ImageView under this id throws rather than
 * returning null.
 */
fun ViewFinder.getIvHouseImage(): RoundedImageView? = findView(this, R.id.iv_house_image) as RoundedImageView?

fun Activity.getTvSecondTitle(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_second_title) as TextView? }

fun Fragment.getTvSecondTitle(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_second_title) as TextView? }

fun ViewFinder.getTvSecondTitle(): TextView? = findView(this, R.id.tv_second_title) as TextView?

fun Activity.getIvVedio(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_vedio) as ImageView? }

/**
 * The iv_vedio spelling must match the layout id exactly; renaming only one side breaks the
 * lookup.
 */
fun Fragment.getIvVedio(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_vedio) as ImageView? }

fun ViewFinder.getIvVedio(): ImageView? = findView(this, R.id.iv_vedio) as ImageView?

fun Activity.getTvSubletLabel(): BltTextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_sublet_label) as BltTextView? }

/**
 * BltTextView and BLTextView are distinct classes from different packages; mixing them up at this
 * id fails the cast.
 */
fun Fragment.getTvSubletLabel(): BltTextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_sublet_label) as BltTextView? }

fun ViewFinder.getTvSubletLabel(): BltTextView? = findView(this, R.id.tv_sublet_label) as BltTextView?

fun Activity.getLlCommute(): BLLinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.llCommute) as BLLinearLayout? }

fun Fragment.getLlCommute(): BLLinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.llCommute) as BLLinearLayout? }

fun ViewFinder.getLlCommute(): BLLinearLayout? = findView(this, R.id.llCommute) as BLLinearLayout?

fun Activity.getTvSubwayDesc(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_subway_desc) as TextView? }

fun Fragment.getTvSubwayDesc(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_subway_desc) as TextView? }

fun ViewFinder.getTvSubwayDesc(): TextView? = findView(this, R.id.tv_subway_desc) as TextView?

fun Activity.getLlHead(): ConstraintLayout? = (this as ViewFinder).let { it.findView(it, R.id.llHead) as ConstraintLayout? }

/**
 * Despite the ll prefix, llHead is cast to ConstraintLayout; changing the layout's root type
 * requires changing this cast.
 */
fun Fragment.getLlHead(): ConstraintLayout? = (this as ViewFinder).let { it.findView(it, R.id.llHead) as ConstraintLayout? }

fun ViewFinder.getLlHead(): ConstraintLayout? = findView(this, R.id.llHead) as ConstraintLayout?

fun Activity.getTv_title(): MediumBoldTextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_title) as MediumBoldTextView? }

/**
 * This returns MediumBoldTextView, so the view under tv_title must be that class or a subclass.
 */
fun Fragment.getTv_title(): MediumBoldTextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_title) as MediumBoldTextView? }

fun ViewFinder.getTv_title(): MediumBoldTextView? = findView(this, R.id.tv_title) as MediumBoldTextView?

fun Activity.getLlPerMoney(): BLLinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.llPerMoney) as BLLinearLayout? }

fun Fragment.getLlPerMoney(): BLLinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.llPerMoney) as BLLinearLayout? }

fun ViewFinder.getLlPerMoney(): BLLinearLayout? = findView(this, R.id.llPerMoney) as BLLinearLayout?

fun Activity.getLlHouseLabels(): LabelsRow? = (this as ViewFinder).let { it.findView(it, R.id.ll_house_labels) as LabelsRow? }

/**
 * LabelsRow must be the declared type of ll_house_labels; any other view class there throws on the
 * cast.
 */
fun Fragment.getLlHouseLabels(): LabelsRow? = (this as ViewFinder).let { it.findView(it, R.id.ll_house_labels) as LabelsRow? }

fun ViewFinder.getLlHouseLabels(): LabelsRow? = findView(this, R.id.ll_house_labels) as LabelsRow?

fun Activity.getLlTitle(): LinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.ll_title) as LinearLayout? }

/**
 * ll_title is cast to LinearLayout, so any subclass of LinearLayout in the layout also satisfies
 * the cast.
 */
fun Fragment.getLlTitle(): LinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.ll_title) as LinearLayout? }

fun ViewFinder.getLlTitle(): LinearLayout? = findView(this, R.id.ll_title) as LinearLayout?
