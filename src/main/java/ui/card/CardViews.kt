package ui.card

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

import app.view.host.ViewFinder

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvArea: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvArea))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvArea: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvArea))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvAreaTitle: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvAreaTitle))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvAreaTitle: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvAreaTitle))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvHaryWay: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvHaryWay))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvHaryWay: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvHaryWay))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvHaryWayTitle: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvHaryWayTitle))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvHaryWayTitle: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvHaryWayTitle))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvNickname: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvNickname))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvNickname: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvNickname))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvPerMoney: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvPerMoney))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvPerMoney: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvPerMoney))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvRent: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvRent))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvRent: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvRent))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvRentTitle: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvRentTitle))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvRentTitle: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvRentTitle))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvSubdistrict: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvSubdistrict))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvSubdistrict: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvSubdistrict))

/**
 *
 * @return androidx.constraintlayout.widget.Barrier
 */
@Suppress("UNCHECKED_CAST")
val Activity.barrier1: Barrier get() = ((this as ViewFinder).findView<Barrier>(this, R.id.barrier1))

/**
 *
 * @return androidx.constraintlayout.widget.Barrier
 */
@Suppress("UNCHECKED_CAST")
val Fragment.barrier1: Barrier get() = ((this as ViewFinder).findView<Barrier>(this, R.id.barrier1))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvSubdistrictTitle: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvSubdistrictTitle))

/**
 *
 * @return androidx.constraintlayout.widget.Barrier
 */
@Suppress("UNCHECKED_CAST")
val Activity.barrier2: Barrier get() = ((this as ViewFinder).findView<Barrier>(this, R.id.barrier2))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvSubdistrictTitle: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tvSubdistrictTitle))

/**
 *
 * @return androidx.constraintlayout.widget.Barrier
 */
@Suppress("UNCHECKED_CAST")
val Fragment.barrier2: Barrier get() = ((this as ViewFinder).findView<Barrier>(this, R.id.barrier2))

/**
 *
 * @return MediumBoldTextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvTitle: MediumBoldTextView get() = ((this as ViewFinder).findView<MediumBoldTextView>(this, R.id.tvTitle))

/**
 *
 * @return BLFrameLayout
 */
@Suppress("UNCHECKED_CAST")
val Activity.flChat: BLFrameLayout get() = ((this as ViewFinder).findView<BLFrameLayout>(this, R.id.flChat))

/**
 *
 * @return MediumBoldTextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvTitle: MediumBoldTextView get() = ((this as ViewFinder).findView<MediumBoldTextView>(this, R.id.tvTitle))

/**
 *
 * @return BLFrameLayout
 */
@Suppress("UNCHECKED_CAST")
val Fragment.flChat: BLFrameLayout get() = ((this as ViewFinder).findView<BLFrameLayout>(this, R.id.flChat))

/**
 *
 * @return BLFrameLayout
 */
@Suppress("UNCHECKED_CAST")
val Activity.flPublish: BLFrameLayout get() = ((this as ViewFinder).findView<BLFrameLayout>(this, R.id.flPublish))

/**
 *
 * @return BLFrameLayout
 */
@Suppress("UNCHECKED_CAST")
val Fragment.flPublish: BLFrameLayout get() = ((this as ViewFinder).findView<BLFrameLayout>(this, R.id.flPublish))

/**
 *
 * @return Guideline
 */
@Suppress("UNCHECKED_CAST")
val Activity.guideline: Guideline get() = ((this as ViewFinder).findView<Guideline>(this, R.id.guideline))

/**
 *
 * @return Guideline
 */
@Suppress("UNCHECKED_CAST")
val Fragment.guideline: Guideline get() = ((this as ViewFinder).findView<Guideline>(this, R.id.guideline))

/**
 *
 * @return SimpleDraweeView
 */
@Suppress("UNCHECKED_CAST")
val Activity.ivAvatar: SimpleDraweeView get() = ((this as ViewFinder).findView<SimpleDraweeView>(this, R.id.ivAvatar))

/**
 *
 * @return SimpleDraweeView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.ivAvatar: SimpleDraweeView get() = ((this as ViewFinder).findView<SimpleDraweeView>(this, R.id.ivAvatar))

/**
 *
 * @return ImageView
 */
@Suppress("UNCHECKED_CAST")
val Activity.ivDelete: ImageView get() = ((this as ViewFinder).findView<ImageView>(this, R.id.ivDelete))

/**
 *
 * @return ImageView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.ivDelete: ImageView get() = ((this as ViewFinder).findView<ImageView>(this, R.id.ivDelete))

/**
 *
 * @return ImageView
 */
@Suppress("UNCHECKED_CAST")
val Activity.ivPublishSuccess: ImageView get() = ((this as ViewFinder).findView<ImageView>(this, R.id.ivPublishSuccess))

/**
 *
 * @return ImageView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.ivPublishSuccess: ImageView get() = ((this as ViewFinder).findView<ImageView>(this, R.id.ivPublishSuccess))

/**
 *
 * @return BLLinearLayout
 */
@Suppress("UNCHECKED_CAST")
val Activity.llPerMoney: BLLinearLayout get() = ((this as ViewFinder).findView<BLLinearLayout>(this, R.id.llPerMoney))

/**
 *
 * @return BLLinearLayout
 */
@Suppress("UNCHECKED_CAST")
val Fragment.llPerMoney: BLLinearLayout get() = ((this as ViewFinder).findView<BLLinearLayout>(this, R.id.llPerMoney))

/**
 *
 * @receiver ViewFinder
 * @return androidx.constraintlayout.widget.Barrier
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.barrier1: Barrier get() = findView(this, R.id.barrier1)

/**
 *
 * @receiver ViewFinder
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvArea: TextView get() = findView(this, R.id.tvArea)

/**
 *
 * @receiver ViewFinder
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvAreaTitle: TextView get() = findView(this, R.id.tvAreaTitle)

/**
 *
 * @receiver ViewFinder
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvHaryWay: TextView get() = findView(this, R.id.tvHaryWay)

/**
 *
 * @receiver ViewFinder
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvHaryWayTitle: TextView get() = findView(this, R.id.tvHaryWayTitle)

/**
 *
 * @receiver ViewFinder
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvNickname: TextView get() = findView(this, R.id.tvNickname)

/**
 *
 * @receiver ViewFinder
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvPerMoney: TextView get() = findView(this, R.id.tvPerMoney)

/**
 *
 * @receiver ViewFinder
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvRent: TextView get() = findView(this, R.id.tvRent)

/**
 *
 * @receiver ViewFinder
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvRentTitle: TextView get() = findView(this, R.id.tvRentTitle)

/**
 *
 * @receiver ViewFinder
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvSubdistrict: TextView get() = findView(this, R.id.tvSubdistrict)

/**
 *
 * @receiver ViewFinder
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvSubdistrictTitle: TextView get() = findView(this, R.id.tvSubdistrictTitle)

/**
 *
 * @receiver ViewFinder
 * @return androidx.constraintlayout.widget.Barrier
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.barrier2: Barrier get() = findView(this, R.id.barrier2)

/**
 *
 * @receiver ViewFinder
 * @return MediumBoldTextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvTitle: MediumBoldTextView get() = findView(this, R.id.tvTitle)

/**
 *
 * @receiver ViewFinder
 * @return BLFrameLayout
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.flChat: BLFrameLayout get() = findView(this, R.id.flChat)

/**
 *
 * @receiver ViewFinder
 * @return BLFrameLayout
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.flPublish: BLFrameLayout get() = findView(this, R.id.flPublish)

/**
 *
 * @receiver ViewFinder
 * @return Guideline
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.guideline: Guideline get() = findView(this, R.id.guideline)

/**
 *
 * @receiver ViewFinder
 * @return SimpleDraweeView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.ivAvatar: SimpleDraweeView get() = findView(this, R.id.ivAvatar)

/**
 *
 * @receiver ViewFinder
 * @return ImageView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.ivDelete: ImageView get() = findView(this, R.id.ivDelete)

/**
 *
 * @receiver ViewFinder
 * @return ImageView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.ivPublishSuccess: ImageView get() = findView(this, R.id.ivPublishSuccess)

/**
 *
 * @receiver ViewFinder
 * @return BLLinearLayout
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.llPerMoney: BLLinearLayout get() = findView(this, R.id.llPerMoney)
