package pribefen

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.tourists.R
import app.view.host.ViewFinder

/**
 * 获取界面中的View
 */
fun Activity.findTvCommission(): BltTextView? = (this as ViewFinder).run { findView<BltTextView?>(this, R.id.tvCommission) }

fun Activity.findTvPerMoney(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tvPerMoney) }

fun Activity.findTvCommuteTimeTips(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_commute_time_tips) }

fun Activity.findTvDesc(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_desc) }

fun Activity.findTvExclusiveHouse(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_exclusive_house) }

fun Activity.findTvHousePrice(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_house_price) }

fun Activity.findTvProvider(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_provider) }

fun Activity.findTvPublishTime(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_publish_time) }

fun Activity.findTvSecondTitle(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_second_title) }

fun Activity.findTvSubletLabel(): BltTextView? = (this as ViewFinder).run { findView<BltTextView?>(this, R.id.tv_sublet_label) }

fun Activity.findBltTvCommuteLabel(): BltTextView? = (this as ViewFinder).run { findView<BltTextView?>(this, R.id.blt_tv_commute_label) }

fun Activity.findTvSubwayDesc(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_subway_desc) }

fun Activity.findClContainer(): ConstraintLayout? = (this as ViewFinder).run { findView<ConstraintLayout?>(this, R.id.cl_container) }

fun Activity.findTvTitle(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_title) }

fun Activity.findIvBrandLabel(): ImageView? = (this as ViewFinder).run { findView<ImageView?>(this, R.id.iv_brand_label) }

fun Fragment.findTvCommission(): BltTextView? = (this as ViewFinder).run { findView<BltTextView?>(this, R.id.tvCommission) }

fun Fragment.findTvPerMoney(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tvPerMoney) }

fun Fragment.findTvCommuteTimeTips(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_commute_time_tips) }

fun Fragment.findTvDesc(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_desc) }

fun Fragment.findTvExclusiveHouse(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_exclusive_house) }

fun Fragment.findTvHousePrice(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_house_price) }

fun Fragment.findTvProvider(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_provider) }

fun Fragment.findTvPublishTime(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_publish_time) }

fun Fragment.findTvSecondTitle(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_second_title) }

fun Fragment.findTvSubletLabel(): BltTextView? = (this as ViewFinder).run { findView<BltTextView?>(this, R.id.tv_sublet_label) }

fun Fragment.findBltTvCommuteLabel(): BltTextView? = (this as ViewFinder).run { findView<BltTextView?>(this, R.id.blt_tv_commute_label) }

fun Fragment.findTvSubwayDesc(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_subway_desc) }

fun Fragment.findClContainer(): ConstraintLayout? = (this as ViewFinder).run { findView<ConstraintLayout?>(this, R.id.cl_container) }

fun Fragment.findTvTitle(): TextView? = (this as ViewFinder).run { findView<TextView?>(this, R.id.tv_title) }

fun Fragment.findIvBrandLabel(): ImageView? = (this as ViewFinder).run { findView<ImageView?>(this, R.id.iv_brand_label) }

fun ViewFinder.findTvCommission(): BltTextView? = findView(this, R.id.tvCommission) as BltTextView?

fun ViewFinder.findTvPerMoney(): TextView? = findView(this, R.id.tvPerMoney) as TextView?

fun ViewFinder.findTvCommuteTimeTips(): TextView? = findView(this, R.id.tv_commute_time_tips) as TextView?

fun ViewFinder.findTvDesc(): TextView? = findView(this, R.id.tv_desc) as TextView?

fun ViewFinder.findTvExclusiveHouse(): TextView? = findView(this, R.id.tv_exclusive_house) as TextView?

fun ViewFinder.findTvHousePrice(): TextView? = findView(this, R.id.tv_house_price) as TextView?

fun ViewFinder.findTvProvider(): TextView? = findView(this, R.id.tv_provider) as TextView?

fun ViewFinder.findTvPublishTime(): TextView? = findView(this, R.id.tv_publish_time) as TextView?

fun ViewFinder.findTvSecondTitle(): TextView? = findView(this, R.id.tv_second_title) as TextView?

fun ViewFinder.findTvSubletLabel(): BltTextView? = findView(this, R.id.tv_sublet_label) as BltTextView?

fun ViewFinder.findBltTvCommuteLabel(): BltTextView? = findView(this, R.id.blt_tv_commute_label) as BltTextView?

fun ViewFinder.findTvSubwayDesc(): TextView? = findView(this, R.id.tv_subway_desc) as TextView?

fun ViewFinder.findClContainer(): ConstraintLayout? = findView(this, R.id.cl_container) as ConstraintLayout?

fun ViewFinder.findTvTitle(): TextView? = findView(this, R.id.tv_title) as TextView?

fun ViewFinder.findIvBrandLabel(): ImageView? = findView(this, R.id.iv_brand_label) as ImageView?

/*房源图片*/
fun Activity.findIvHouseImage(): RoundedImageView? = (this as ViewFinder).run { findView<RoundedImageView?>(this, R.id.iv_house_image) }

fun Fragment.findIvHouseImage(): RoundedImageView? = (this as ViewFinder).run { findView<RoundedImageView?>(this, R.id.iv_house_image) }

fun ViewFinder.findIvHouseImage(): RoundedImageView? = findView(this, R.id.iv_house_image) as RoundedImageView?

/*视频*/
fun Activity.findIvVedio(): ImageView? = (this as ViewFinder).run { findView<ImageView?>(this, R.id.iv_vedio) }

fun Fragment.findIvVedio(): ImageView? = (this as ViewFinder).run { findView<ImageView?>(this, R.id.iv_vedio) }

fun ViewFinder.findIvVedio(): ImageView? = findView(this, R.id.iv_vedio) as ImageView?

/*上面部分*/
fun Activity.findLlHead(): ConstraintLayout? = (this as ViewFinder).run { findView<ConstraintLayout?>(this, R.id.llHead) }

fun Fragment.findLlHead(): ConstraintLayout? = (this as ViewFinder).run { findView<ConstraintLayout?>(this, R.id.llHead) }

fun ViewFinder.findLlHead(): ConstraintLayout? = findView(this, R.id.llHead) as ConstraintLayout?

/*label*/
fun Activity.findLlHouseLabels(): LabelsRow? = (this as ViewFinder).run { findView<LabelsRow?>(this, R.id.ll_house_labels) }

fun Fragment.findLlHouseLabels(): LabelsRow? = (this as ViewFinder).run { findView<LabelsRow?>(this, R.id.ll_house_labels) }

fun ViewFinder.findLlHouseLabels(): LabelsRow? = findView(this, R.id.ll_house_labels) as LabelsRow?

fun Activity.findLlTitle(): LinearLayout? = (this as ViewFinder).run { findView<LinearLayout?>(this, R.id.ll_title) }

fun Fragment.findLlTitle(): LinearLayout? = (this as ViewFinder).run { findView<LinearLayout?>(this, R.id.ll_title) }

fun ViewFinder.findLlTitle(): LinearLayout? = findView(this, R.id.ll_title) as LinearLayout?
