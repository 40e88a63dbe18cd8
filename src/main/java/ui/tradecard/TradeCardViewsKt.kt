package ui.tradecard

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.trace.R

/**
 * This cast assumes the Activity implements ViewFinder; if it does not, it throws
 * ClassCastException.
 */
val Activity.ivLocation: ImageView
  get() = (this as ViewFinder).let { it.findView(it, R.id.ivLocation) }

/**
 * The Fragment must also implement ViewFinder.
 */
val Fragment.ivLocation: ImageView
  get() = (this as ViewFinder).let { it.findView(it, R.id.ivLocation) }

/**
 * Lookups go through the owner's findView, which may return a cached view.
 */
val ViewFinder.ivLocation: ImageView
  get() = findView(this, R.id.ivLocation)

/**
 * Snake-case ids are used just as the layout names them.
 */
val Activity.iv_house_type: ImageView
  get() = (this as ViewFinder).let { it.findView(it, R.id.iv_house_type) }

val Fragment.iv_house_type: ImageView
  get() = (this as ViewFinder).let { it.findView(it, R.id.iv_house_type) }

val ViewFinder.iv_house_type: ImageView
  get() = findView(this, R.id.iv_house_type)

val Activity.iv_money: ImageView
  get() = (this as ViewFinder).let { it.findView(it, R.id.iv_money) }

val Fragment.iv_money: ImageView
  get() = (this as ViewFinder).let { it.findView(it, R.id.iv_money) }

val ViewFinder.iv_money: ImageView
  get() = findView(this, R.id.iv_money)

/**
 * Container layouts and the views inside them are exposed separately; each one is looked up and
 * cached on its own id.
 */
val Activity.llHouseType: LinearLayout
  get() = (this as ViewFinder).let { it.findView(it, R.id.llHouseType) }

val Fragment.llHouseType: LinearLayout
  get() = (this as ViewFinder).let { it.findView(it, R.id.llHouseType) }

val ViewFinder.llHouseType: LinearLayout
  get() = findView(this, R.id.llHouseType)

val Activity.llLocation: LinearLayout
  get() = (this as ViewFinder).let { it.findView(it, R.id.llLocation) }

val Fragment.llLocation: LinearLayout
  get() = (this as ViewFinder).let { it.findView(it, R.id.llLocation) }

val ViewFinder.llLocation: LinearLayout
  get() = findView(this, R.id.llLocation)

val Activity.llMoney: LinearLayout
  get() = (this as ViewFinder).let { it.findView(it, R.id.llMoney) }

val Fragment.llMoney: LinearLayout
  get() = (this as ViewFinder).let { it.findView(it, R.id.llMoney) }

val ViewFinder.llMoney: LinearLayout
  get() = findView(this, R.id.llMoney)

val Activity.tv_house_type: TextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tv_house_type) }

val Fragment.tv_house_type: TextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tv_house_type) }

val ViewFinder.tv_house_type: TextView
  get() = findView(this, R.id.tv_house_type)

val Activity.tv_location: TextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tv_location) }

val Fragment.tv_location: TextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tv_location) }

val ViewFinder.tv_location: TextView
  get() = findView(this, R.id.tv_location)

val Activity.tv_money: TextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tv_money) }

val Fragment.tv_money: TextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tv_money) }

val ViewFinder.tv_money: TextView
  get() = findView(this, R.id.tv_money)

/**
 * These are typed as BltTextView, so the layout must declare that class for these ids.
 */
val Activity.tvSendTiktok: BltTextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tvSendTiktok) }

val Fragment.tvSendTiktok: BltTextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tvSendTiktok) }

val ViewFinder.tvSendTiktok: BltTextView
  get() = findView(this, R.id.tvSendTiktok)

val Activity.tvSendWechat: BltTextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tvSendWechat) }

val Fragment.tvSendWechat: BltTextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tvSendWechat) }

val ViewFinder.tvSendWechat: BltTextView
  get() = findView(this, R.id.tvSendWechat)

val Activity.tv_time: TextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tv_time) }

val Fragment.tv_time: TextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tv_time) }

val ViewFinder.tv_time: TextView
  get() = findView(this, R.id.tv_time)

/**
 * This title is a MediumBoldTextView, while the other text fields here are plain TextView.
 */
val Activity.tv_title: MediumBoldTextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tv_title) }

val Fragment.tv_title: MediumBoldTextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tv_title) }

val ViewFinder.tv_title: MediumBoldTextView
  get() = findView(this, R.id.tv_title)
