package app.tourist.views

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LabelsRow
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// Activities and fragments are expected to implement ViewFinder; views are resolved through it.

val Activity.tvDesc: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_desc) as TextView }

/**
 * A fragment that does not implement ViewFinder fails here with ClassCastException before any
 * lookup happens.
 */
val Fragment.tvDesc: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_desc) as TextView }

/**
 * Each read calls findView again; hold the result locally when it is used repeatedly.
 */
val ViewFinder.tvDesc: TextView
    get() = findView(this, R.id.tv_desc) as TextView

/**
 * This is BLTextView, a different class from BltTextView used elsewhere in this file, and the
 * casts are not interchangeable.
 */
val Activity.tvExclusiveHouse: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_exclusive_house) as BLTextView }

val Fragment.tvExclusiveHouse: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_exclusive_house) as BLTextView }

val ViewFinder.tvExclusiveHouse: BLTextView
    get() = findView(this, R.id.tv_exclusive_house) as BLTextView

/**
 * tvHousePrice shares its base name with ctvHousePrice in another package but resolves a different
 * id, tv_house_price.
 */
val Activity.tvHousePrice: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_house_price) as TextView }

val Fragment.tvHousePrice: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_house_price) as TextView }

val ViewFinder.tvHousePrice: TextView
    get() = findView(this, R.id.tv_house_price) as TextView

/**
 * The view with id tv_is_examine must be a BltTextView, or this cast throws.
 */
val Activity.tvIsExamine: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_is_examine) as BltTextView }

val Fragment.tvIsExamine: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_is_examine) as BltTextView }

val ViewFinder.tvIsExamine: BltTextView
    get() = findView(this, R.id.tv_is_examine) as BltTextView

val Activity.tvProvider: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_provider) as TextView }

val Fragment.tvProvider: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_provider) as TextView }

val ViewFinder.tvProvider: TextView
    get() = findView(this, R.id.tv_provider) as TextView

val Activity.tvSubletLabel: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_sublet_label) as BltTextView }

val Fragment.tvSubletLabel: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_sublet_label) as BltTextView }

val ViewFinder.tvSubletLabel: BltTextView
    get() = findView(this, R.id.tv_sublet_label) as BltTextView

val Activity.tvSubwayDesc: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_subway_desc) as TextView }

val Fragment.tvSubwayDesc: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_subway_desc) as TextView }

val ViewFinder.tvSubwayDesc: TextView
    get() = findView(this, R.id.tv_subway_desc) as TextView

/**
 * tvTitle is a common name; if another imported package defines it on the same receiver, calls
 * become ambiguous and need an explicit import.
 */
val Activity.tvTitle: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_title) as TextView }

val Fragment.tvTitle: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_title) as TextView }

val ViewFinder.tvTitle: TextView
    get() = findView(this, R.id.tv_title) as TextView

val Activity.bltTvCommuteLabel: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.blt_tv_commute_label) as BltTextView }

val Fragment.bltTvCommuteLabel: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.blt_tv_commute_label) as BltTextView }

val ViewFinder.bltTvCommuteLabel: BltTextView
    get() = findView(this, R.id.blt_tv_commute_label) as BltTextView

/**
 * Unlike clContent, which is a LinearLayout, clContainer is cast to ConstraintLayout, so the cl
 * prefix says nothing certain about the type.
 */
val Activity.clContainer: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.cl_container) as ConstraintLayout }

val Fragment.clContainer: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.cl_container) as ConstraintLayout }

val ViewFinder.clContainer: ConstraintLayout
    get() = findView(this, R.id.cl_container) as ConstraintLayout

val Activity.ivBrandLabel: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_brand_label) as ImageView }

val Fragment.ivBrandLabel: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_brand_label) as ImageView }

val ViewFinder.ivBrandLabel: ImageView
    get() = findView(this, R.id.iv_brand_label) as ImageView

/**
 * The layout must declare iv_house_image as RoundedImageView or a subclass; a plain ImageView
 * fails this cast.
 */
val Activity.ivHouseImage: RoundedImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_house_image) as RoundedImageView }

val Fragment.ivHouseImage: RoundedImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_house_image) as RoundedImageView }

val ViewFinder.ivHouseImage: RoundedImageView
    get() = findView(this, R.id.iv_house_image) as RoundedImageView

val Activity.ivVedio: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_vedio) as ImageView }

val Fragment.ivVedio: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_vedio) as ImageView }

val ViewFinder.ivVedio: ImageView
    get() = findView(this, R.id.iv_vedio) as ImageView

/**
 * Despite the ll prefix, this view is cast to LabelsRow, not LinearLayout.
 */
val Activity.llHouseLabels: LabelsRow
    get() = (this as ViewFinder).let { it.findView(it, R.id.ll_house_labels) as LabelsRow }

val Fragment.llHouseLabels: LabelsRow
    get() = (this as ViewFinder).let { it.findView(it, R.id.ll_house_labels) as LabelsRow }

val ViewFinder.llHouseLabels: LabelsRow
    get() = findView(this, R.id.ll_house_labels) as LabelsRow

val Activity.llTitle: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.ll_title) as LinearLayout }

val Fragment.llTitle: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.ll_title) as LinearLayout }

val ViewFinder.llTitle: LinearLayout
    get() = findView(this, R.id.ll_title) as LinearLayout

/**
 * This property uses the camelCase id tvPerMoney, unlike the snake_case ids around it, so renaming
 * the id in the layout must keep that form.
 */
val Activity.tvPerMoney: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvPerMoney) as TextView }

val Fragment.tvPerMoney: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvPerMoney) as TextView }

val ViewFinder.tvPerMoney: TextView
    get() = findView(this, R.id.tvPerMoney) as TextView

/**
 * As with every accessor here, a missing view throws instead of returning null, so the layout must
 * always contain tv_commute_time_tips.
 */
val Activity.tvCommuteTimeTips: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_commute_time_tips) as TextView }

val Fragment.tvCommuteTimeTips: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_commute_time_tips) as TextView }

val ViewFinder.tvCommuteTimeTips: TextView
    get() = findView(this, R.id.tv_commute_time_tips) as TextView
