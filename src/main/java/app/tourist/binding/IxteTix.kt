package app.tourist.binding

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Activity and Fragment receivers must implement ViewFinder; the lookup goes through it.

/** R.id.tvSendWechat */
fun Activity.findTvSendWechat(): BLFrameLayout? = (this as ViewFinder).let { it.findView<BLFrameLayout?>(it, R.id.tvSendWechat) }

/** R.id.tvSendWechat */
fun Fragment.findTvSendWechat(): BLFrameLayout? = (this as ViewFinder).let { it.findView<BLFrameLayout?>(it, R.id.tvSendWechat) }

/** R.id.tvSendWechat */
fun ViewFinder.findTvSendWechat(): BLFrameLayout? = findView(this, R.id.tvSendWechat) as BLFrameLayout?

/** R.id.tv_desc */
fun Activity.findTvDesc(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_desc) }

/** R.id.tv_desc */
fun Fragment.findTvDesc(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_desc) }

/** R.id.tv_desc */
fun ViewFinder.findTvDesc(): TextView? = findView(this, R.id.tv_desc) as TextView?

/** R.id.tv_house_price */
fun Activity.findTvHousePrice(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_house_price) }

/** R.id.tv_house_price */
fun Fragment.findTvHousePrice(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_house_price) }

/** R.id.tv_house_price */
fun ViewFinder.findTvHousePrice(): TextView? = findView(this, R.id.tv_house_price) as TextView?

/** R.id.tv_subway_desc */
fun Activity.findTvSubwayDesc(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_subway_desc) }

/** R.id.tv_subway_desc */
fun Fragment.findTvSubwayDesc(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_subway_desc) }

/** R.id.tv_subway_desc */
fun ViewFinder.findTvSubwayDesc(): TextView? = findView(this, R.id.tv_subway_desc) as TextView?

/** R.id.tv_title */
fun Activity.findTvTitle(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tv_title) }

/** R.id.tv_title */
fun Fragment.findTvTitle(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tv_title) }

/** R.id.tv_title */
fun ViewFinder.findTvTitle(): MediumBoldTextView? = findView(this, R.id.tv_title) as MediumBoldTextView?

/** R.id.barrier */
fun Activity.findBarrier(): Barrier? = (this as ViewFinder).let { it.findView<Barrier?>(it, R.id.barrier) }

/** R.id.barrier */
fun Fragment.findBarrier(): Barrier? = (this as ViewFinder).let { it.findView<Barrier?>(it, R.id.barrier) }

/** R.id.barrier */
fun ViewFinder.findBarrier(): Barrier? = findView(this, R.id.barrier) as Barrier?

/** R.id.cl_container */
fun Activity.findClContainer(): BLConstraintLayout? = (this as ViewFinder).let { it.findView<BLConstraintLayout?>(it, R.id.cl_container) }

/** R.id.cl_container */
fun Fragment.findClContainer(): BLConstraintLayout? = (this as ViewFinder).let { it.findView<BLConstraintLayout?>(it, R.id.cl_container) }

/** R.id.cl_container */
fun ViewFinder.findClContainer(): BLConstraintLayout? = findView(this, R.id.cl_container) as BLConstraintLayout?

/** R.id.guideline */
fun Activity.findGuideline(): Guideline? = (this as ViewFinder).let { it.findView<Guideline?>(it, R.id.guideline) }

/** R.id.guideline */
fun Fragment.findGuideline(): Guideline? = (this as ViewFinder).let { it.findView<Guideline?>(it, R.id.guideline) }

/** R.id.guideline */
fun ViewFinder.findGuideline(): Guideline? = findView(this, R.id.guideline) as Guideline?

/** R.id.iv_house_image */
fun Activity.findIvHouseImage(): RoundedImageView? = (this as ViewFinder).let { it.findView<RoundedImageView?>(it, R.id.iv_house_image) }

/** R.id.iv_house_image */
fun Fragment.findIvHouseImage(): RoundedImageView? = (this as ViewFinder).let { it.findView<RoundedImageView?>(it, R.id.iv_house_image) }

/** R.id.iv_house_image */
fun ViewFinder.findIvHouseImage(): RoundedImageView? = findView(this, R.id.iv_house_image) as RoundedImageView?

/** R.id.llPerMoney */
fun Activity.findLlPerMoney(): BLLinearLayout? = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.llPerMoney) }

/** R.id.llPerMoney */
fun Fragment.findLlPerMoney(): BLLinearLayout? = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.llPerMoney) }

/** R.id.llPerMoney */
fun ViewFinder.findLlPerMoney(): BLLinearLayout? = findView(this, R.id.llPerMoney) as BLLinearLayout?

/** R.id.ll_title */
fun Activity.findLlTitle(): LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_title) }

/** R.id.ll_title */
fun Fragment.findLlTitle(): LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_title) }

/** R.id.ll_title */
fun ViewFinder.findLlTitle(): LinearLayout? = findView(this, R.id.ll_title) as LinearLayout?

/** R.id.tvContactLandlord */
fun Activity.findTvContactLandlord(): BLFrameLayout? = (this as ViewFinder).let { it.findView<BLFrameLayout?>(it, R.id.tvContactLandlord) }

/** R.id.tvContactLandlord */
fun Fragment.findTvContactLandlord(): BLFrameLayout? = (this as ViewFinder).let { it.findView<BLFrameLayout?>(it, R.id.tvContactLandlord) }

/** R.id.tvContactLandlord */
fun ViewFinder.findTvContactLandlord(): BLFrameLayout? = findView(this, R.id.tvContactLandlord) as BLFrameLayout?

/** R.id.tvPerMoney */
fun Activity.findTvPerMoney(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvPerMoney) }

/** R.id.tvPerMoney */
fun Fragment.findTvPerMoney(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvPerMoney) }

/** R.id.tvPerMoney */
fun ViewFinder.findTvPerMoney(): TextView? = findView(this, R.id.tvPerMoney) as TextView?

/** R.id.tvPriceUnit */
fun Activity.findTvPriceUnit(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvPriceUnit) }

/** R.id.tvPriceUnit */
fun Fragment.findTvPriceUnit(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvPriceUnit) }

/** R.id.tvPriceUnit */
fun ViewFinder.findTvPriceUnit(): TextView? = findView(this, R.id.tvPriceUnit) as TextView?
