package app.home.views10

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.homemodule.R

/**
 * Ids resolve against com.gardevik.homemodule.R. Each getter's declared type is the type the caller
 * receives, so it must match the view in the layout.
 */
val Activity.tv_house_price: TextView
    get() = (this as ViewFinder).findView(R.id.tv_house_price)

val ViewFinder.tv_house_price: TextView
    get() = findView(R.id.tv_house_price)

/**
 * The Fragment must implement ViewFinder, or this throws ClassCastException.
 */
val Fragment.tv_house_price: TextView
    get() = (this as ViewFinder).findView(R.id.tv_house_price)

val Activity.tv_photo_desc: TextView
    get() = (this as ViewFinder).findView(R.id.tv_photo_desc)

val ViewFinder.tv_photo_desc: TextView
    get() = findView(R.id.tv_photo_desc)

val Fragment.tv_photo_desc: TextView
    get() = (this as ViewFinder).findView(R.id.tv_photo_desc)

val Activity.tv_rmb_unit: TextView
    get() = (this as ViewFinder).findView(R.id.tv_rmb_unit)

val ViewFinder.tv_rmb_unit: TextView
    get() = findView(R.id.tv_rmb_unit)

val Fragment.tv_rmb_unit: TextView
    get() = (this as ViewFinder).findView(R.id.tv_rmb_unit)

val Activity.tv_subway_desc: TextView
    get() = (this as ViewFinder).findView(R.id.tv_subway_desc)

val ViewFinder.tv_subway_desc: TextView
    get() = findView(R.id.tv_subway_desc)

val Fragment.tv_subway_desc: TextView
    get() = (this as ViewFinder).findView(R.id.tv_subway_desc)

val Activity.tv_title: TextView
    get() = (this as ViewFinder).findView(R.id.tv_title)

val ViewFinder.tv_title: TextView
    get() = findView(R.id.tv_title)

val Fragment.tv_title: TextView
    get() = (this as ViewFinder).findView(R.id.tv_title)

/**
 * Typed as ConstraintLayout, so the view with this id must be a ConstraintLayout or a subclass of
 * it.
 */
val Activity.cl_container: ConstraintLayout
    get() = (this as ViewFinder).findView(R.id.cl_container)

val ViewFinder.cl_container: ConstraintLayout
    get() = findView(R.id.cl_container)

val Fragment.cl_container: ConstraintLayout
    get() = (this as ViewFinder).findView(R.id.cl_container)

val Activity.iv_brand_label: ImageView
    get() = (this as ViewFinder).findView(R.id.iv_brand_label)

val ViewFinder.iv_brand_label: ImageView
    get() = findView(R.id.iv_brand_label)

val Fragment.iv_brand_label: ImageView
    get() = (this as ViewFinder).findView(R.id.iv_brand_label)

/**
 * Typed as the library's RoundedImageView rather than ImageView, so callers get that class's own
 * API. The layout must declare that class for this id.
 */
val Activity.iv_house_image: RoundedImageView
    get() = (this as ViewFinder).findView(R.id.iv_house_image)

val ViewFinder.iv_house_image: RoundedImageView
    get() = findView(R.id.iv_house_image)

val Fragment.iv_house_image: RoundedImageView
    get() = (this as ViewFinder).findView(R.id.iv_house_image)

/**
 * The declared type is the custom LabelsRow, so callers can use its members without casting.
 */
val Activity.ll_house_labels: LabelsRow
    get() = (this as ViewFinder).findView(R.id.ll_house_labels)

val ViewFinder.ll_house_labels: LabelsRow
    get() = findView(R.id.ll_house_labels)

val Fragment.ll_house_labels: LabelsRow
    get() = (this as ViewFinder).findView(R.id.ll_house_labels)

val Activity.tvMask: TextView
    get() = (this as ViewFinder).findView(R.id.tvMask)

val ViewFinder.tvMask: TextView
    get() = findView(R.id.tvMask)

val Fragment.tvMask: TextView
    get() = (this as ViewFinder).findView(R.id.tvMask)

/**
 * The Activity, ViewFinder and Fragment getters for each id follow one pattern. Add all three
 * together when adding an id, so that every host can reach it.
 */
val Activity.tvSendTiktok: TextView
    get() = (this as ViewFinder).findView(R.id.tvSendTiktok)

val ViewFinder.tvSendTiktok: TextView
    get() = findView(R.id.tvSendTiktok)

val Fragment.tvSendTiktok: TextView
    get() = (this as ViewFinder).findView(R.id.tvSendTiktok)

val Activity.tvSendWechat: TextView
    get() = (this as ViewFinder).findView(R.id.tvSendWechat)

val ViewFinder.tvSendWechat: TextView
    get() = findView(R.id.tvSendWechat)

val Fragment.tvSendWechat: TextView
    get() = (this as ViewFinder).findView(R.id.tvSendWechat)

val Activity.tv_exclusive_house: TextView
    get() = (this as ViewFinder).findView(R.id.tv_exclusive_house)

val ViewFinder.tv_exclusive_house: TextView
    get() = findView(R.id.tv_exclusive_house)

val Fragment.tv_exclusive_house: TextView
    get() = (this as ViewFinder).findView(R.id.tv_exclusive_house)

val Activity.tv_house_desc: TextView
    get() = (this as ViewFinder).findView(R.id.tv_house_desc)

val ViewFinder.tv_house_desc: TextView
    get() = findView(R.id.tv_house_desc)

val Fragment.tv_house_desc: TextView
    get() = (this as ViewFinder).findView(R.id.tv_house_desc)
