package ui.binding

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Activity and Fragment receivers are expected to implement ViewFinder, which caches the lookups.

val Activity.ll_title: LinearLayout
    get() = (this as ViewFinder).findView<LinearLayout>(R.id.ll_title)

/**
 * The Fragment getters cast the fragment itself, not its root view, so a Fragment that does not
 * implement ViewFinder fails with ClassCastException on first access, even when its layout holds
 * the view.
 */
val Fragment.ll_title: LinearLayout
    get() = (this as ViewFinder).findView<LinearLayout>(R.id.ll_title)

/**
 * The ViewFinder getters need no cast; use them for any receiver that is typed as ViewFinder, such
 * as a view holder.
 */
val ViewFinder.ll_title: LinearLayout
    get() = findView<LinearLayout>(R.id.ll_title)

/**
 * Every getter asserts a non-null type, so using one on a screen whose layout lacks the id is only
 * safe if findView throws or returns a view; keep the getter for a view out of screens that do not
 * inflate it.
 */
val Activity.tvCommute: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tvCommute)

val Fragment.tvCommute: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tvCommute)

val ViewFinder.tvCommute: TextView
    get() = findView<TextView>(R.id.tvCommute)

/**
 * tvPerMoney sits inside llPerMoney in the same layout family; hiding the container is the usual
 * way to hide both.
 */
val Activity.tvPerMoney: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tvPerMoney)

val Fragment.tvPerMoney: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tvPerMoney)

val ViewFinder.tvPerMoney: TextView
    get() = findView<TextView>(R.id.tvPerMoney)

val Activity.tvPriceUnit: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tvPriceUnit)

val Fragment.tvPriceUnit: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tvPriceUnit)

val ViewFinder.tvPriceUnit: TextView
    get() = findView<TextView>(R.id.tvPriceUnit)

val Activity.tvTitle: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tvTitle)

val Fragment.tvTitle: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tvTitle)

val ViewFinder.tvTitle: TextView
    get() = findView<TextView>(R.id.tvTitle)

val Activity.tv_activity_one: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_activity_one)

val Fragment.tv_activity_one: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_activity_one)

val ViewFinder.tv_activity_one: TextView
    get() = findView<TextView>(R.id.tv_activity_one)

val Activity.tv_activity_two: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_activity_two)

val Fragment.tv_activity_two: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_activity_two)

val ViewFinder.tv_activity_two: TextView
    get() = findView<TextView>(R.id.tv_activity_two)

val Activity.tv_desc: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_desc)

val Fragment.tv_desc: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_desc)

val ViewFinder.tv_desc: TextView
    get() = findView<TextView>(R.id.tv_desc)

/**
 * The declared type must match the class in the layout; if the layout declares a plain TextView
 * here, the generic findView cast fails when the getter runs.
 */
val Activity.tv_exclusive_house: BLTextView
    get() = (this as ViewFinder).findView<BLTextView>(R.id.tv_exclusive_house)

val Fragment.tv_exclusive_house: BLTextView
    get() = (this as ViewFinder).findView<BLTextView>(R.id.tv_exclusive_house)

val ViewFinder.tv_exclusive_house: BLTextView
    get() = findView<BLTextView>(R.id.tv_exclusive_house)

val Activity.cl_container: BLConstraintLayout
    get() = (this as ViewFinder).findView<BLConstraintLayout>(R.id.cl_container)

val Fragment.cl_container: BLConstraintLayout
    get() = (this as ViewFinder).findView<BLConstraintLayout>(R.id.cl_container)

val ViewFinder.cl_container: BLConstraintLayout
    get() = findView<BLConstraintLayout>(R.id.cl_container)

val Activity.tv_house_price: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_house_price)

val Fragment.tv_house_price: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_house_price)

val ViewFinder.tv_house_price: TextView
    get() = findView<TextView>(R.id.tv_house_price)

/**
 * This lookup returns the Guideline itself, which draws nothing; changing its position shifts
 * every view constrained to it.
 */
val Activity.guideline: Guideline
    get() = (this as ViewFinder).findView<Guideline>(R.id.guideline)

val Fragment.guideline: Guideline
    get() = (this as ViewFinder).findView<Guideline>(R.id.guideline)

val ViewFinder.guideline: Guideline
    get() = findView<Guideline>(R.id.guideline)

val Activity.tv_provider: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_provider)

val Fragment.tv_provider: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_provider)

val ViewFinder.tv_provider: TextView
    get() = findView<TextView>(R.id.tv_provider)

val Activity.iv_brand_label: ImageView
    get() = (this as ViewFinder).findView<ImageView>(R.id.iv_brand_label)

val Fragment.iv_brand_label: ImageView
    get() = (this as ViewFinder).findView<ImageView>(R.id.iv_brand_label)

val ViewFinder.iv_brand_label: ImageView
    get() = findView<ImageView>(R.id.iv_brand_label)

val Activity.tv_publish_time: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_publish_time)

val Fragment.tv_publish_time: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_publish_time)

val ViewFinder.tv_publish_time: TextView
    get() = findView<TextView>(R.id.tv_publish_time)

val Activity.iv_house_image: RoundedImageView
    get() = (this as ViewFinder).findView<RoundedImageView>(R.id.iv_house_image)

val Fragment.iv_house_image: RoundedImageView
    get() = (this as ViewFinder).findView<RoundedImageView>(R.id.iv_house_image)

val ViewFinder.iv_house_image: RoundedImageView
    get() = findView<RoundedImageView>(R.id.iv_house_image)

val Activity.tv_second_title: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_second_title)

val Fragment.tv_second_title: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_second_title)

val ViewFinder.tv_second_title: TextView
    get() = findView<TextView>(R.id.tv_second_title)

/**
 * The property name repeats the resource id spelling exactly, since renaming only the property
 * would break the link with R.id.iv_vedio.
 */
val Activity.iv_vedio: ImageView
    get() = (this as ViewFinder).findView<ImageView>(R.id.iv_vedio)

val Fragment.iv_vedio: ImageView
    get() = (this as ViewFinder).findView<ImageView>(R.id.iv_vedio)

val ViewFinder.iv_vedio: ImageView
    get() = findView<ImageView>(R.id.iv_vedio)

/**
 * BltTextView and BLTextView come from different packages; the layout tag decides which one this
 * id resolves to.
 */
val Activity.tv_sublet_label: BltTextView
    get() = (this as ViewFinder).findView<BltTextView>(R.id.tv_sublet_label)

val Fragment.tv_sublet_label: BltTextView
    get() = (this as ViewFinder).findView<BltTextView>(R.id.tv_sublet_label)

val ViewFinder.tv_sublet_label: BltTextView
    get() = findView<BltTextView>(R.id.tv_sublet_label)

/**
 * llCommute wraps tvCommute in the same way, so both getters resolve against one inflated layout.
 */
val Activity.llCommute: BLLinearLayout
    get() = (this as ViewFinder).findView<BLLinearLayout>(R.id.llCommute)

val Fragment.llCommute: BLLinearLayout
    get() = (this as ViewFinder).findView<BLLinearLayout>(R.id.llCommute)

val ViewFinder.llCommute: BLLinearLayout
    get() = findView<BLLinearLayout>(R.id.llCommute)

val Activity.tv_subway_desc: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_subway_desc)

val Fragment.tv_subway_desc: TextView
    get() = (this as ViewFinder).findView<TextView>(R.id.tv_subway_desc)

val ViewFinder.tv_subway_desc: TextView
    get() = findView<TextView>(R.id.tv_subway_desc)

/**
 * llHead is declared as ConstraintLayout despite its prefix, so LinearLayout-only calls on it do
 * not compile.
 */
val Activity.llHead: ConstraintLayout
    get() = (this as ViewFinder).findView<ConstraintLayout>(R.id.llHead)

val Fragment.llHead: ConstraintLayout
    get() = (this as ViewFinder).findView<ConstraintLayout>(R.id.llHead)

val ViewFinder.llHead: ConstraintLayout
    get() = findView<ConstraintLayout>(R.id.llHead)

/**
 * tv_title and tvTitle are separate ids with different view types; picking the wrong getter yields
 * another view or a cast failure rather than a compile error.
 */
val Activity.tv_title: MediumBoldTextView
    get() = (this as ViewFinder).findView<MediumBoldTextView>(R.id.tv_title)

val Fragment.tv_title: MediumBoldTextView
    get() = (this as ViewFinder).findView<MediumBoldTextView>(R.id.tv_title)

val ViewFinder.tv_title: MediumBoldTextView
    get() = findView<MediumBoldTextView>(R.id.tv_title)

val Activity.llPerMoney: BLLinearLayout
    get() = (this as ViewFinder).findView<BLLinearLayout>(R.id.llPerMoney)

val Fragment.llPerMoney: BLLinearLayout
    get() = (this as ViewFinder).findView<BLLinearLayout>(R.id.llPerMoney)

val ViewFinder.llPerMoney: BLLinearLayout
    get() = findView<BLLinearLayout>(R.id.llPerMoney)

/**
 * LabelsRow is the declared type, so code that fills the label row can call its own methods
 * without a further cast.
 */
val Activity.ll_house_labels: LabelsRow
    get() = (this as ViewFinder).findView<LabelsRow>(R.id.ll_house_labels)

val Fragment.ll_house_labels: LabelsRow
    get() = (this as ViewFinder).findView<LabelsRow>(R.id.ll_house_labels)

val ViewFinder.ll_house_labels: LabelsRow
    get() = findView<LabelsRow>(R.id.ll_house_labels)
