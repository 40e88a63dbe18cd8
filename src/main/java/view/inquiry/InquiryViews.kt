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
fun Activity.getTvInquiryHours(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvInquiryHours) } as MediumBoldTextView?
fun Fragment.getTvInquiryHours(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvInquiryHours) } as MediumBoldTextView?
fun ViewFinder.getTvInquiryHours(): MediumBoldTextView? = findView(this, R.id.tvInquiryHours) as MediumBoldTextView?

fun Activity.getTvInquiryHoursDesc(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvInquiryHoursDesc) } as TextView?
fun Fragment.getTvInquiryHoursDesc(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvInquiryHoursDesc) } as TextView?
fun ViewFinder.getTvInquiryHoursDesc(): TextView? = findView(this, R.id.tvInquiryHoursDesc) as TextView?

fun Activity.getTvMatchHoursTips(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvMatchHoursTips) } as TextView?
fun Fragment.getTvMatchHoursTips(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvMatchHoursTips) } as TextView?
fun ViewFinder.getTvMatchHoursTips(): TextView? = findView(this, R.id.tvMatchHoursTips) as TextView?

fun Activity.getViewPager2flInquiry(): ViewPager2? = (this as ViewFinder).let { it.findView<ViewPager2?>(it, R.id.viewPager2flInquiry) } as ViewPager2?
fun Fragment.getViewPager2flInquiry(): ViewPager2? = (this as ViewFinder).let { it.findView<ViewPager2?>(it, R.id.viewPager2flInquiry) } as ViewPager2?
fun ViewFinder.getViewPager2flInquiry(): ViewPager2? = findView(this, R.id.viewPager2flInquiry) as ViewPager2?

fun Activity.getFilterLl(): LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.filter_ll) } as LinearLayout?
fun Fragment.getFilterLl(): LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.filter_ll) } as LinearLayout?
fun ViewFinder.getFilterLl(): LinearLayout? = findView(this, R.id.filter_ll) as LinearLayout?

fun Activity.getFlInquiry(): BLFrameLayout? = (this as ViewFinder).let { it.findView<BLFrameLayout?>(it, R.id.flInquiry) } as BLFrameLayout?
fun Fragment.getFlInquiry(): BLFrameLayout? = (this as ViewFinder).let { it.findView<BLFrameLayout?>(it, R.id.flInquiry) } as BLFrameLayout?
fun ViewFinder.getFlInquiry(): BLFrameLayout? = findView(this, R.id.flInquiry) as BLFrameLayout?

fun Activity.getIvInquiryAvtTips(): ImageView? = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivInquiryAvtTips) } as ImageView?
fun Fragment.getIvInquiryAvtTips(): ImageView? = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivInquiryAvtTips) } as ImageView?
fun ViewFinder.getIvInquiryAvtTips(): ImageView? = findView(this, R.id.ivInquiryAvtTips) as ImageView?

fun Activity.getLlContainer(): LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llContainer) } as LinearLayout?
fun Fragment.getLlContainer(): LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llContainer) } as LinearLayout?
fun ViewFinder.getLlContainer(): LinearLayout? = findView(this, R.id.llContainer) as LinearLayout?

fun Activity.getRefreshLayout(): SwipeRefreshLayout? = (this as ViewFinder).let { it.findView<SwipeRefreshLayout?>(it, R.id.refresh_layout) } as SwipeRefreshLayout?
fun Fragment.getRefreshLayout(): SwipeRefreshLayout? = (this as ViewFinder).let { it.findView<SwipeRefreshLayout?>(it, R.id.refresh_layout) } as SwipeRefreshLayout?
fun ViewFinder.getRefreshLayout(): SwipeRefreshLayout? = findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

fun Activity.getRvHouseList(): RecyclerView? = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rvHouseList) } as RecyclerView?
fun Fragment.getRvHouseList(): RecyclerView? = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rvHouseList) } as RecyclerView?
fun ViewFinder.getRvHouseList(): RecyclerView? = findView(this, R.id.rvHouseList) as RecyclerView?

fun Activity.getTagInquiryHours(): BLConstraintLayout? = (this as ViewFinder).let { it.findView<BLConstraintLayout?>(it, R.id.tagInquiryHours) } as BLConstraintLayout?
fun Fragment.getTagInquiryHours(): BLConstraintLayout? = (this as ViewFinder).let { it.findView<BLConstraintLayout?>(it, R.id.tagInquiryHours) } as BLConstraintLayout?
fun ViewFinder.getTagInquiryHours(): BLConstraintLayout? = findView(this, R.id.tagInquiryHours) as BLConstraintLayout?

fun Activity.getToolBar(): BltToolbar? = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.tool_bar) } as BltToolbar?
fun Fragment.getToolBar(): BltToolbar? = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.tool_bar) } as BltToolbar?
fun ViewFinder.getToolBar(): BltToolbar? = findView(this, R.id.tool_bar) as BltToolbar?

fun Activity.getTvInquiry(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvInquiry) } as TextView?
fun Fragment.getTvInquiry(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvInquiry) } as TextView?
fun ViewFinder.getTvInquiry(): TextView? = findView(this, R.id.tvInquiry) as TextView?
