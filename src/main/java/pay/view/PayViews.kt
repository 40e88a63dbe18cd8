package pay.view

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

/**
 * 支付View
 *
 */
fun Activity.findTvPayTitle(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvPayTitle) }
fun Fragment.findTvPayTitle(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvPayTitle) }
fun Activity.findBtnCancel(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.btnCancel) }
fun Fragment.findBtnCancel(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.btnCancel) }
fun Activity.findBtnConfirm(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.btnConfirm) }
fun Fragment.findBtnConfirm(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.btnConfirm) }
fun Activity.findLlCity(): BLLinearLayout? = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.llCity) }
fun Fragment.findLlCity(): BLLinearLayout? = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.llCity) }
fun Activity.findLlCoupon(): BLLinearLayout? = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.llCoupon) }
fun Fragment.findLlCoupon(): BLLinearLayout? = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.llCoupon) }
fun Activity.findTvAmount(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvAmount) }
fun Fragment.findTvAmount(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvAmount) }
fun Activity.findTvCity(): IconTextView? = (this as ViewFinder).let { it.findView<IconTextView?>(it, R.id.tvCity) }
fun Fragment.findTvCity(): IconTextView? = (this as ViewFinder).let { it.findView<IconTextView?>(it, R.id.tvCity) }
fun Activity.findTvCouponTips(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvCouponTips) }
fun Fragment.findTvCouponTips(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvCouponTips) }
fun Activity.findTvCouponTips2(): IconTextView? = (this as ViewFinder).let { it.findView<IconTextView?>(it, R.id.tvCouponTips2) }
fun Fragment.findTvCouponTips2(): IconTextView? = (this as ViewFinder).let { it.findView<IconTextView?>(it, R.id.tvCouponTips2) }
fun Activity.findTvCtityTips(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvCtityTips) }
fun Fragment.findTvCtityTips(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvCtityTips) }

fun ViewFinder.findTvCtityTips(): TextView? = findView(this, R.id.tvCtityTips) as TextView?
fun ViewFinder.findTvPayTitle(): MediumBoldTextView? = findView(this, R.id.tvPayTitle) as MediumBoldTextView?
fun ViewFinder.findBtnCancel(): TextView? = findView(this, R.id.btnCancel) as TextView?
fun ViewFinder.findBtnConfirm(): TextView? = findView(this, R.id.btnConfirm) as TextView?
fun ViewFinder.findLlCity(): BLLinearLayout? = findView(this, R.id.llCity) as BLLinearLayout?
fun ViewFinder.findLlCoupon(): BLLinearLayout? = findView(this, R.id.llCoupon) as BLLinearLayout?
fun ViewFinder.findTvAmount(): MediumBoldTextView? = findView(this, R.id.tvAmount) as MediumBoldTextView?
fun ViewFinder.findTvCity(): IconTextView? = findView(this, R.id.tvCity) as IconTextView?
fun ViewFinder.findTvCouponTips(): TextView? = findView(this, R.id.tvCouponTips) as TextView?
fun ViewFinder.findTvCouponTips2(): IconTextView? = findView(this, R.id.tvCouponTips2) as IconTextView?
