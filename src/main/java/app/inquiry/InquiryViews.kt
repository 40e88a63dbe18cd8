package app.inquiry

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * 房源
 */
fun View.findToolBar() = findViewById<BltToolbar>(R.id.tool_bar)
/**
 * The ids come from com.gardevik.homemodule.R, not the tourists module. A layout from another module
 * must declare the same ids.
 */
fun View.findLlContainer() = findViewById<LinearLayout>(R.id.llContainer)
fun View.findFilterLl() = findViewById<LinearLayout>(R.id.filter_ll)
/**
 * The generic type is unchecked until the result is used. A different view class fails with
 * ClassCastException at the call site.
 */
fun View.findViewPager2flInquiry() = findViewById<ViewPager2>(R.id.viewPager2flInquiry)
fun View.findTvInquiry() = findViewById<TextView>(R.id.tvInquiry)
fun View.findFlInquiry() = findViewById<BLFrameLayout>(R.id.flInquiry)
fun View.findIvInquiryAvtTips() = findViewById<ImageView>(R.id.ivInquiryAvtTips)
fun View.findTagInquiryHours() = findViewById<BLConstraintLayout>(R.id.tagInquiryHours)
fun View.findTvInquiryHours() = findViewById<MediumBoldTextView>(R.id.tvInquiryHours)
fun View.findTvInquiryHoursDesc() = findViewById<TextView>(R.id.tvInquiryHoursDesc)
fun View.findTvMatchHoursTips() = findViewById<TextView>(R.id.tvMatchHoursTips)
fun View.findRvHouseList() = findViewById<RecyclerView>(R.id.rvHouseList)
/**
 * This returns null when the receiver is not an ancestor of refresh_layout. It does not search
 * sibling or parent views.
 */
fun View.findRefreshLayout() = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
