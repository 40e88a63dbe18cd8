package briderix

import android.app.Activity
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.widget.LotteryView

/**
 * Each getter casts the receiver to ViewFinder, so calling it on an Activity or Fragment that does
 * not implement ViewFinder throws ClassCastException.
 */
inline fun Activity.getLotteryView(): LotteryView = (this as ViewFinder).findView(this, R.id.lotteryView) as LotteryView
/**
 * The result is cast without a null check, so a missing view with this id throws instead of
 * returning null.
 */
inline fun Fragment.getLotteryView(): LotteryView = (this as ViewFinder).findView(this, R.id.lotteryView) as LotteryView
/**
 * The receiver is passed as both finder and host, so lookup goes through the ViewFinder itself
 * rather than an Activity or Fragment.
 */
inline fun ViewFinder.getLotteryView(): LotteryView = this.findView(this, R.id.lotteryView) as LotteryView

inline fun Activity.getTextSwitcher(): TextSwitcher = (this as ViewFinder).findView(this, R.id.textSwitcher) as TextSwitcher
inline fun Fragment.getTextSwitcher(): TextSwitcher = (this as ViewFinder).findView(this, R.id.textSwitcher) as TextSwitcher
inline fun ViewFinder.getTextSwitcher(): TextSwitcher = this.findView(this, R.id.textSwitcher) as TextSwitcher

/**
 * The cast target must match the layout's view class; declaring tvCustomerService as a plain
 * TextView would fail here.
 */
inline fun Activity.getTvCustomerService(): BLTextView = (this as ViewFinder).findView(this, R.id.tvCustomerService) as BLTextView
inline fun Fragment.getTvCustomerService(): BLTextView = (this as ViewFinder).findView(this, R.id.tvCustomerService) as BLTextView
inline fun ViewFinder.getTvCustomerService(): BLTextView = this.findView(this, R.id.tvCustomerService) as BLTextView

inline fun Activity.getTvTips(): TextView = (this as ViewFinder).findView(this, R.id.tvTips) as TextView
inline fun Fragment.getTvTips(): TextView = (this as ViewFinder).findView(this, R.id.tvTips) as TextView
inline fun ViewFinder.getTvTips(): TextView = this.findView(this, R.id.tvTips) as TextView

inline fun Activity.getTvTitle(): TextView = (this as ViewFinder).findView(this, R.id.tvTitle) as TextView
inline fun Fragment.getTvTitle(): TextView = (this as ViewFinder).findView(this, R.id.tvTitle) as TextView
inline fun ViewFinder.getTvTitle(): TextView = this.findView(this, R.id.tvTitle) as TextView
