package app.views.house

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// ==========================================
// 房源卡片相关控件扩展
// Activity 与 Fragment 须实现 ViewFinder
// ==========================================

val Activity.iv_brand_label: ImageView
    get() = (this as ViewFinder).findView(this, R.id.iv_brand_label)

/**
 * Each view has three accessors (Activity, Fragment, ViewFinder) that must all use the same id and
 * type; a mismatched type fails at the cast on access.
 */
val Fragment.iv_brand_label: ImageView
    get() = (this as ViewFinder).findView(this, R.id.iv_brand_label)

val ViewFinder.iv_brand_label: ImageView
    get() = findView(this, R.id.iv_brand_label)

val Activity.iv_house_image: ImageView
    get() = (this as ViewFinder).findView(this, R.id.iv_house_image)

val Fragment.iv_house_image: ImageView
    get() = (this as ViewFinder).findView(this, R.id.iv_house_image)

val ViewFinder.iv_house_image: ImageView
    get() = findView(this, R.id.iv_house_image)

/**
 * Property and id names are used exactly as the layout defines them; renaming one requires
 * renaming the layout id.
 */
val Activity.iv_vedio: ImageView
    get() = (this as ViewFinder).findView(this, R.id.iv_vedio)

val Fragment.iv_vedio: ImageView
    get() = (this as ViewFinder).findView(this, R.id.iv_vedio)

val ViewFinder.iv_vedio: ImageView
    get() = findView(this, R.id.iv_vedio)

/**
 * BLLinearLayout here, not plain LinearLayout; the layout element must be of this type or the
 * lookup fails.
 */
val Activity.llPerMoney: BLLinearLayout
    get() = (this as ViewFinder).findView(this, R.id.llPerMoney)

val Fragment.llPerMoney: BLLinearLayout
    get() = (this as ViewFinder).findView(this, R.id.llPerMoney)

val ViewFinder.llPerMoney: BLLinearLayout
    get() = findView(this, R.id.llPerMoney)

/**
 * Despite the "ll_" prefix the view is a BLFrameLayout.
 */
val Activity.ll_container: BLFrameLayout
    get() = (this as ViewFinder).findView(this, R.id.ll_container)

val Fragment.ll_container: BLFrameLayout
    get() = (this as ViewFinder).findView(this, R.id.ll_container)

val ViewFinder.ll_container: BLFrameLayout
    get() = findView(this, R.id.ll_container)

/**
 * LabelsRow must be the element type in the layout for this id.
 */
val Activity.ll_house_labels: LabelsRow
    get() = (this as ViewFinder).findView(this, R.id.ll_house_labels)

val Fragment.ll_house_labels: LabelsRow
    get() = (this as ViewFinder).findView(this, R.id.ll_house_labels)

val ViewFinder.ll_house_labels: LabelsRow
    get() = findView(this, R.id.ll_house_labels)

val Activity.tvPerMoney: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvPerMoney)

val Fragment.tvPerMoney: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvPerMoney)

val ViewFinder.tvPerMoney: TextView
    get() = findView(this, R.id.tvPerMoney)

val Activity.tv_desc: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_desc)

val Fragment.tv_desc: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_desc)

val ViewFinder.tv_desc: TextView
    get() = findView(this, R.id.tv_desc)

/**
 * Title and rent use MediumBoldTextView; declaring them as TextView would lose nothing at lookup
 * but the types must match the layout.
 */
val Activity.tv_house_title: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_house_title)

val Fragment.tv_house_title: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_house_title)

val ViewFinder.tv_house_title: MediumBoldTextView
    get() = findView(this, R.id.tv_house_title)

val Activity.tv_location: IconTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_location)

val Fragment.tv_location: IconTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_location)

val ViewFinder.tv_location: IconTextView
    get() = findView(this, R.id.tv_location)

val Activity.tv_month_rent: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_month_rent)

val Fragment.tv_month_rent: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_month_rent)

val ViewFinder.tv_month_rent: MediumBoldTextView
    get() = findView(this, R.id.tv_month_rent)

/**
 * Unit text is a separate view from the amount, so the two can be styled apart.
 */
val Activity.tv_month_rent_unit: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_month_rent_unit)

val Fragment.tv_month_rent_unit: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_month_rent_unit)

val ViewFinder.tv_month_rent_unit: TextView
    get() = findView(this, R.id.tv_month_rent_unit)
