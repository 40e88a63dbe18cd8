package homemodule.views3

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.base.widget.IconView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.base.widget.ScrollProgressView
import com.gardevik.base.widget.banner.Banner
import com.gardevik.homemodule.R
import com.gardevik.homemodule.widget.HomeTitleView

/**
 * Each getter walks the receiver's view tree on every read; hot paths such as scroll listeners
 * should cache the result. A missing id gives null.
 */
val View.homeBanner get() = findViewById<Banner>(R.id.homeBanner)
val View.ivHomeActivity get() = findViewById<ImageView>(R.id.ivHomeActivity)
/**
 * Same name as the tourists extension; both are top-level in different packages, so the import
 * picks which R id is used.
 */
val View.refresh_layout get() = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
val View.ll_big_modules get() = findViewById<LinearLayout>(R.id.ll_big_modules)
val View.iv_big_submodule1 get() = findViewById<ImageView>(R.id.iv_big_submodule1)
val View.iv_big_submodule2 get() = findViewById<ImageView>(R.id.iv_big_submodule2)
val View.rvMoudle1 get() = findViewById<RecyclerView>(R.id.rvMoudle1)
val View.rvMoudle2 get() = findViewById<RecyclerView>(R.id.rvMoudle2)
val View.homeBanner2 get() = findViewById<Banner>(R.id.homeBanner2)
val View.clNotice get() = findViewById<BLConstraintLayout>(R.id.clNotice)
val View.llModule get() = findViewById<BLLinearLayout>(R.id.llModule)
val View.tv_notice get() = findViewById<TextView>(R.id.tv_notice)
/**
 * Typed as plain View, so any layout class works here but callers get no subtype API.
 */
val View.clMap get() = findViewById<View>(R.id.clMap)
val View.titleView get() = findViewById<HomeTitleView>(R.id.titleView)
val View.appbarLayout get() = findViewById<AppBarLayout>(R.id.appbarLayout)
val View.tagInquiryHours get() = findViewById<BLConstraintLayout>(R.id.tagInquiryHours)
val View.tvInquiryHours get() = findViewById<MediumBoldTextView>(R.id.tvInquiryHours)
val View.tvInquiryHoursDesc get() = findViewById<TextView>(R.id.tvInquiryHoursDesc)
val View.tvMatchHoursTips get() = findViewById<TextView>(R.id.tvMatchHoursTips)
val View.tvInquiry get() = findViewById<TextView>(R.id.tvInquiry)
val View.ivInquiryAvtTips get() = findViewById<ImageView>(R.id.ivInquiryAvtTips)
val View.ivToTop get() = findViewById<ImageView>(R.id.ivToTop)
val View.rvHouseList get() = findViewById<RecyclerView>(R.id.rvHouseList)
val View.home_container get() = findViewById<CoordinatorLayout>(R.id.home_container)
/**
 * A Barrier has no drawing of its own; it positions constraint-layout siblings.
 */
val View.barrier1 get() = findViewById<Barrier>(R.id.barrier1)
val View.flInquiry get() = findViewById<BLFrameLayout>(R.id.flInquiry)
/**
 * Two separate ViewPager2 lookups; ids must differ or both return the first match.
 */
val View.viewPager2flInquiry get() = findViewById<ViewPager2>(R.id.viewPager2flInquiry)
val View.viewPagerBottomBanner get() = findViewById<ViewPager2>(R.id.viewPagerBottomBanner)
val View.dragFloatButton get() = findViewById<DragFloatActionButton>(R.id.dragFloatButton)
val View.ivDel get() = findViewById<ImageView>(R.id.ivDel)
val View.filter_divider get() = findViewById<View>(R.id.filter_divider)
val View.ivBottomBannerClose get() = findViewById<IconView>(R.id.ivBottomBannerClose)
val View.spv get() = findViewById<ScrollProgressView>(R.id.spv)
/**
 * The cast in findViewById must match the declared layout class, or the read throws
 * ClassCastException.
 */
val View.rvCenterBanners get() = findViewById<NoScrollRecyclerView>(R.id.rvCenterBanners)
val View.flBottomBanner get() = findViewById<BLFrameLayout>(R.id.flBottomBanner)
val View.bltTvCheck get() = findViewById<BltTextView>(R.id.bltTvCheck)
