package clues.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.IconView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Activity and Fragment receivers are expected to implement ViewFinder, which caches looked-up views.
val Activity.tv_house_title:MediumBoldTextView
        get() = (this as ViewFinder).let { it.findView(it, R.id.tv_house_title) as MediumBoldTextView }

/**
 * The Fragment form needs the Fragment itself to implement ViewFinder; a Fragment that doesn't
 * fails here with ClassCastException rather than returning null.
 */
val Fragment.tv_house_title:MediumBoldTextView
        get() = (this as ViewFinder).let { it.findView(it, R.id.tv_house_title) as MediumBoldTextView }
/**
 * Each view is exposed three ways, for Activity, Fragment and ViewFinder, so renaming or retyping
 * one id means changing all three getters.
 */
val Activity.tv_location:IconTextView
        get() = (this as ViewFinder).let { it.findView(it, R.id.tv_location) as IconTextView }

val Fragment.tv_location:IconTextView
        get() = (this as ViewFinder).let { it.findView(it, R.id.tv_location) as IconTextView }
/**
 * The cast must match the widget class declared in the layout, or the getter throws
 * ClassCastException when first read.
 */
val Activity.tv_month_rent:MediumBoldTextView
        get() = (this as ViewFinder).let { it.findView(it, R.id.tv_month_rent) as MediumBoldTextView }

val Fragment.tv_month_rent:MediumBoldTextView
        get() = (this as ViewFinder).let { it.findView(it, R.id.tv_month_rent) as MediumBoldTextView }
val Activity.tv_month_rent_unit:TextView
        get() = (this as ViewFinder).let { it.findView(it, R.id.tv_month_rent_unit) as TextView }

val Fragment.tv_month_rent_unit:TextView
        get() = (this as ViewFinder).let { it.findView(it, R.id.tv_month_rent_unit) as TextView }
val Activity.icon_check_box:IconView
        get() = (this as ViewFinder).let { it.findView(it, R.id.icon_check_box) as IconView }

val Fragment.icon_check_box:IconView
        get() = (this as ViewFinder).let { it.findView(it, R.id.icon_check_box) as IconView }
val Activity.iv_brand_label:ImageView
        get() = (this as ViewFinder).let { it.findView(it, R.id.iv_brand_label) as ImageView }

val Fragment.iv_brand_label:ImageView
        get() = (this as ViewFinder).let { it.findView(it, R.id.iv_brand_label) as ImageView }
val Activity.iv_house_image:ImageView
        get() = (this as ViewFinder).let { it.findView(it, R.id.iv_house_image) as ImageView }

val Fragment.iv_house_image:ImageView
        get() = (this as ViewFinder).let { it.findView(it, R.id.iv_house_image) as ImageView }
/**
 * The spelling iv_vedio has to match the layout id exactly; correcting only one side breaks the
 * lookup.
 */
val Activity.iv_vedio:ImageView
        get() = (this as ViewFinder).let { it.findView(it, R.id.iv_vedio) as ImageView }

val Fragment.iv_vedio:ImageView
        get() = (this as ViewFinder).let { it.findView(it, R.id.iv_vedio) as ImageView }
/**
 * llPerMoney and tvPerMoney use camelCase ids while the rest use snake_case; the getter name
 * follows the id as declared.
 */
val Activity.llPerMoney:BLLinearLayout
        get() = (this as ViewFinder).let { it.findView(it, R.id.llPerMoney) as BLLinearLayout }

val Fragment.llPerMoney:BLLinearLayout
        get() = (this as ViewFinder).let { it.findView(it, R.id.llPerMoney) as BLLinearLayout }
val Activity.ll_container:BLLinearLayout
        get() = (this as ViewFinder).let { it.findView(it, R.id.ll_container) as BLLinearLayout }

val Fragment.ll_container:BLLinearLayout
        get() = (this as ViewFinder).let { it.findView(it, R.id.ll_container) as BLLinearLayout }
val Activity.ll_house_labels:LabelsRow
        get() = (this as ViewFinder).let { it.findView(it, R.id.ll_house_labels) as LabelsRow }

val Fragment.ll_house_labels:LabelsRow
        get() = (this as ViewFinder).let { it.findView(it, R.id.ll_house_labels) as LabelsRow }
val Activity.tvPerMoney:TextView
        get() = (this as ViewFinder).let { it.findView(it, R.id.tvPerMoney) as TextView }

val Fragment.tvPerMoney:TextView
        get() = (this as ViewFinder).let { it.findView(it, R.id.tvPerMoney) as TextView }
val Activity.tv_desc:TextView
        get() = (this as ViewFinder).let { it.findView(it, R.id.tv_desc) as TextView }

val Fragment.tv_desc:TextView
        get() = (this as ViewFinder).let { it.findView(it, R.id.tv_desc) as TextView }
/**
 * The ViewFinder getters serve holders that are neither Activity nor Fragment and pass the
 * receiver straight to findView, with no cast.
 */
val ViewFinder.tv_desc: TextView
	get() = findView(this, R.id.tv_desc) as TextView
val ViewFinder.tv_house_title: MediumBoldTextView
	get() = findView(this, R.id.tv_house_title) as MediumBoldTextView
val ViewFinder.tv_location: IconTextView
	get() = findView(this, R.id.tv_location) as IconTextView
val ViewFinder.tv_month_rent: MediumBoldTextView
	get() = findView(this, R.id.tv_month_rent) as MediumBoldTextView
val ViewFinder.tv_month_rent_unit: TextView
	get() = findView(this, R.id.tv_month_rent_unit) as TextView
val ViewFinder.icon_check_box: IconView
	get() = findView(this, R.id.icon_check_box) as IconView
val ViewFinder.iv_brand_label: ImageView
	get() = findView(this, R.id.iv_brand_label) as ImageView
val ViewFinder.iv_house_image: ImageView
	get() = findView(this, R.id.iv_house_image) as ImageView
val ViewFinder.iv_vedio: ImageView
	get() = findView(this, R.id.iv_vedio) as ImageView
/**
 * llPerMoney and ll_container are both BLLinearLayout, so swapping their ids would still cast
 * cleanly but hand back the wrong container.
 */
val ViewFinder.llPerMoney: BLLinearLayout
	get() = findView(this, R.id.llPerMoney) as BLLinearLayout
val ViewFinder.ll_container: BLLinearLayout
	get() = findView(this, R.id.ll_container) as BLLinearLayout
val ViewFinder.ll_house_labels: LabelsRow
	get() = findView(this, R.id.ll_house_labels) as LabelsRow
val ViewFinder.tvPerMoney: TextView
	get() = findView(this, R.id.tvPerMoney) as TextView
