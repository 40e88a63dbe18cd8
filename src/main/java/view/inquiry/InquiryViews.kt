package view.inquiry

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.view.host.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

// 宿主需实现 ViewFinder，控件通过其缓存查找
fun Activity.getTvInquiryHours(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvInquiryHours) }
fun Fragment.getTvInquiryHours(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvInquiryHours) }
fun ViewFinder.getTvInquiryHours(): MediumBoldTextView? = findView(this, R.id.tvInquiryHours) as MediumBoldTextView?

fun Activity.getTvInquiryHoursDesc(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvInquiryHoursDesc) }
fun Fragment.getTvInquiryHoursDesc(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvInquiryHoursDesc) }
fun ViewFinder.getTvInquiryHoursDesc(): TextView? = findView(this, R.id.tvInquiryHoursDesc) as TextView?

fun Activity.getTvMatchHoursTips(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvMatchHoursTips) }
fun Fragment.getTvMatchHoursTips(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvMatchHoursTips) }
fun ViewFinder.getTvMatchHoursTips(): TextView? = findView(this, R.id.tvMatchHoursTips) as TextView?

fun Activity.getViewPager2flInquiry(): ViewPager2? = (this as ViewFinder).let { it.findView<ViewPager2?>(it, R.id.viewPager2flInquiry) }
fun Fragment.getViewPager2flInquiry(): ViewPager2? = (this as ViewFinder).let { it.findView<ViewPager2?>(it, R.id.viewPager2flInquiry) }
fun ViewFinder.getViewPager2flInquiry(): ViewPager2? = findView(this, R.id.viewPager2flInquiry) as ViewPager2?

fun Activity.getFilterLl(): LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.filter_ll) }
fun Fragment.getFilterLl(): LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.filter_ll) }
fun ViewFinder.getFilterLl(): LinearLayout? = findView(this, R.id.filter_ll) as LinearLayout?

fun Activity.getFlInquiry(): BLFrameLayout? = (this as ViewFinder).let { it.findView<BLFrameLayout?>(it, R.id.flInquiry) }
fun Fragment.getFlInquiry(): BLFrameLayout? = (this as ViewFinder).let { it.findView<BLFrameLayout?>(it, R.id.flInquiry) }
fun ViewFinder.getFlInquiry(): BLFrameLayout? = findView(this, R.id.flInquiry) as BLFrameLayout?

fun Activity.getIvInquiryAvtTips(): ImageView? = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivInquiryAvtTips) }
fun Fragment.getIvInquiryAvtTips(): ImageView? = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivInquiryAvtTips) }
fun ViewFinder.getIvInquiryAvtTips(): ImageView? = findView(this, R.id.ivInquiryAvtTips) as ImageView?

fun Activity.getLlContainer(): LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llContainer) }
fun Fragment.getLlContainer(): LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llContainer) }
fun ViewFinder.getLlContainer(): LinearLayout? = findView(this, R.id.llContainer) as LinearLayout?

fun Activity.getRefreshLayout(): SwipeRefreshLayout? = (this as ViewFinder).let { it.findView<SwipeRefreshLayout?>(it, R.id.refresh_layout) }
fun Fragment.getRefreshLayout(): SwipeRefreshLayout? = (this as ViewFinder).let { it.findView<SwipeRefreshLayout?>(it, R.id.refresh_layout) }
fun ViewFinder.getRefreshLayout(): SwipeRefreshLayout? = findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

fun Activity.getRvHouseList(): RecyclerView? = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rvHouseList) }
fun Fragment.getRvHouseList(): RecyclerView? = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rvHouseList) }
fun ViewFinder.getRvHouseList(): RecyclerView? = findView(this, R.id.rvHouseList) as RecyclerView?

fun Activity.getTagInquiryHours(): BLConstraintLayout? = (this as ViewFinder).let { it.findView<BLConstraintLayout?>(it, R.id.tagInquiryHours) }
fun Fragment.getTagInquiryHours(): BLConstraintLayout? = (this as ViewFinder).let { it.findView<BLConstraintLayout?>(it, R.id.tagInquiryHours) }
fun ViewFinder.getTagInquiryHours(): BLConstraintLayout? = findView(this, R.id.tagInquiryHours) as BLConstraintLayout?

fun Activity.getToolBar(): BltToolbar? = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.tool_bar) }
fun Fragment.getToolBar(): BltToolbar? = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.tool_bar) }
fun ViewFinder.getToolBar(): BltToolbar? = findView(this, R.id.tool_bar) as BltToolbar?

fun Activity.getTvInquiry(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvInquiry) }
fun Fragment.getTvInquiry(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvInquiry) }
fun ViewFinder.getTvInquiry(): TextView? = findView(this, R.id.tvInquiry) as TextView?
