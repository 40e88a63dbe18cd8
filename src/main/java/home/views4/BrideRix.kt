package home.views4

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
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
import app.view.host.ViewFinder

// Home screen views looked up by layout id; an Activity or Fragment receiver is expected to implement ViewFinder.

val Activity.clMap: View?
    inline get() = (this as ViewFinder).findView(this, R.id.clMap)

/**
 * The cast to ViewFinder has no fallback. An Activity that does not implement ViewFinder throws
 * ClassCastException on the first access to any of these properties, not at compile time. Each
 * getter is inline, so every read repeats the lookup in findView. None of these getters caches the
 * view, so a caller that needs a view repeatedly should hold it in a local value.
 */
val Activity.ll_big_modules: LinearLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.ll_big_modules) as LinearLayout?

val Activity.bltTvCheck: BltTextView?
    inline get() = (this as ViewFinder).findView(this, R.id.bltTvCheck) as BltTextView?

val Activity.llModule: BLLinearLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.llModule) as BLLinearLayout?

val Activity.barrier1: Barrier?
    inline get() = (this as ViewFinder).findView(this, R.id.barrier1) as Barrier?

val Activity.iv_big_submodule2: ImageView?
    inline get() = (this as ViewFinder).findView(this, R.id.iv_big_submodule2) as ImageView?

val Activity.viewPagerBottomBanner: ViewPager2?
    inline get() = (this as ViewFinder).findView(this, R.id.viewPagerBottomBanner) as ViewPager2?

val Activity.appbarLayout: AppBarLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.appbarLayout) as AppBarLayout?

val Activity.iv_big_submodule1: ImageView?
    inline get() = (this as ViewFinder).findView(this, R.id.iv_big_submodule1) as ImageView?

val Activity.viewPager2flInquiry: ViewPager2?
    inline get() = (this as ViewFinder).findView(this, R.id.viewPager2flInquiry) as ViewPager2?

val Activity.rvCenterBanners: NoScrollRecyclerView?
    inline get() = (this as ViewFinder).findView(this, R.id.rvCenterBanners) as NoScrollRecyclerView?

val Activity.clNotice: BLConstraintLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.clNotice) as BLConstraintLayout?

val Activity.refresh_layout: SwipeRefreshLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

val Activity.rvHouseList: RecyclerView?
    inline get() = (this as ViewFinder).findView(this, R.id.rvHouseList) as RecyclerView?

val Activity.dragFloatButton: DragFloatActionButton?
    inline get() = (this as ViewFinder).findView(this, R.id.dragFloatButton) as DragFloatActionButton?

val Activity.rvMoudle1: RecyclerView?
    inline get() = (this as ViewFinder).findView(this, R.id.rvMoudle1) as RecyclerView?

val Activity.filter_divider: View?
    inline get() = (this as ViewFinder).findView(this, R.id.filter_divider)

/**
 * Each typed getter uses the nullable cast `as X?`, not the safe cast `as? X`. If the layout
 * changes the widget class behind an id, such as swapping a BLFrameLayout for a plain FrameLayout,
 * the read throws rather than yielding null. The declared type here must match the layout. The two
 * View-typed getters above, clMap and filter_divider, take findView's result without a cast, so
 * they accept any widget class under their ids.
 */
val Activity.flBottomBanner: BLFrameLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.flBottomBanner) as BLFrameLayout?

val Activity.rvMoudle2: RecyclerView?
    inline get() = (this as ViewFinder).findView(this, R.id.rvMoudle2) as RecyclerView?

val Activity.flInquiry: BLFrameLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.flInquiry) as BLFrameLayout?

val Activity.tv_notice: TextView?
    inline get() = (this as ViewFinder).findView(this, R.id.tv_notice) as TextView?

val Activity.ivToTop: ImageView?
    inline get() = (this as ViewFinder).findView(this, R.id.ivToTop) as ImageView?

val Activity.spv: ScrollProgressView?
    inline get() = (this as ViewFinder).findView(this, R.id.spv) as ScrollProgressView?

val Activity.homeBanner: Banner?
    inline get() = (this as ViewFinder).findView(this, R.id.homeBanner) as Banner?

val Fragment.clMap: View?
    inline get() = (this as ViewFinder).findView(this, R.id.clMap)

/**
 * The Fragment set mirrors the Activity set one for one, and the ViewFinder set mirrors both. The
 * same R.id backs each name in all three receiver groups. Adding, renaming or retyping a view
 * means changing every copy, or one receiver kind will see a different type than the others. The
 * property name is not linked to the id, so renaming a property leaves its R.id untouched.
 */
val Fragment.ll_big_modules: LinearLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.ll_big_modules) as LinearLayout?

val Fragment.bltTvCheck: BltTextView?
    inline get() = (this as ViewFinder).findView(this, R.id.bltTvCheck) as BltTextView?

val Fragment.llModule: BLLinearLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.llModule) as BLLinearLayout?

val Fragment.barrier1: Barrier?
    inline get() = (this as ViewFinder).findView(this, R.id.barrier1) as Barrier?

val Fragment.iv_big_submodule2: ImageView?
    inline get() = (this as ViewFinder).findView(this, R.id.iv_big_submodule2) as ImageView?

val Fragment.viewPagerBottomBanner: ViewPager2?
    inline get() = (this as ViewFinder).findView(this, R.id.viewPagerBottomBanner) as ViewPager2?

val Fragment.appbarLayout: AppBarLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.appbarLayout) as AppBarLayout?

val Fragment.iv_big_submodule1: ImageView?
    inline get() = (this as ViewFinder).findView(this, R.id.iv_big_submodule1) as ImageView?

val Fragment.viewPager2flInquiry: ViewPager2?
    inline get() = (this as ViewFinder).findView(this, R.id.viewPager2flInquiry) as ViewPager2?

val Fragment.rvCenterBanners: NoScrollRecyclerView?
    inline get() = (this as ViewFinder).findView(this, R.id.rvCenterBanners) as NoScrollRecyclerView?

val Fragment.clNotice: BLConstraintLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.clNotice) as BLConstraintLayout?

val Fragment.refresh_layout: SwipeRefreshLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

val Fragment.rvHouseList: RecyclerView?
    inline get() = (this as ViewFinder).findView(this, R.id.rvHouseList) as RecyclerView?

val Fragment.dragFloatButton: DragFloatActionButton?
    inline get() = (this as ViewFinder).findView(this, R.id.dragFloatButton) as DragFloatActionButton?

val Fragment.rvMoudle1: RecyclerView?
    inline get() = (this as ViewFinder).findView(this, R.id.rvMoudle1) as RecyclerView?

val Fragment.filter_divider: View?
    inline get() = (this as ViewFinder).findView(this, R.id.filter_divider)

/**
 * Fragment receivers depend on the Fragment subclass implementing ViewFinder, as Activities do.
 * The cast is checked at runtime on every access, so a Fragment without it fails only when one of
 * these properties is read.
 */
val Fragment.flBottomBanner: BLFrameLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.flBottomBanner) as BLFrameLayout?

val Fragment.rvMoudle2: RecyclerView?
    inline get() = (this as ViewFinder).findView(this, R.id.rvMoudle2) as RecyclerView?

val Fragment.flInquiry: BLFrameLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.flInquiry) as BLFrameLayout?

val Fragment.tv_notice: TextView?
    inline get() = (this as ViewFinder).findView(this, R.id.tv_notice) as TextView?

val Fragment.ivToTop: ImageView?
    inline get() = (this as ViewFinder).findView(this, R.id.ivToTop) as ImageView?

val Fragment.spv: ScrollProgressView?
    inline get() = (this as ViewFinder).findView(this, R.id.spv) as ScrollProgressView?

val Fragment.homeBanner: Banner?
    inline get() = (this as ViewFinder).findView(this, R.id.homeBanner) as Banner?

val Activity.home_container: CoordinatorLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.home_container) as CoordinatorLayout?

val Activity.tvInquiryHours: MediumBoldTextView?
    inline get() = (this as ViewFinder).findView(this, R.id.tvInquiryHours) as MediumBoldTextView?

val Activity.tvInquiryHoursDesc: TextView?
    inline get() = (this as ViewFinder).findView(this, R.id.tvInquiryHoursDesc) as TextView?

val Activity.tvMatchHoursTips: TextView?
    inline get() = (this as ViewFinder).findView(this, R.id.tvMatchHoursTips) as TextView?

val Activity.homeBanner2: Banner?
    inline get() = (this as ViewFinder).findView(this, R.id.homeBanner2) as Banner?

val Activity.tvInquiry: TextView?
    inline get() = (this as ViewFinder).findView(this, R.id.tvInquiry) as TextView?

val Activity.ivDel: ImageView?
    inline get() = (this as ViewFinder).findView(this, R.id.ivDel) as ImageView?

val Activity.ivHomeActivity: ImageView?
    inline get() = (this as ViewFinder).findView(this, R.id.ivHomeActivity) as ImageView?

val Activity.ivInquiryAvtTips: ImageView?
    inline get() = (this as ViewFinder).findView(this, R.id.ivInquiryAvtTips) as ImageView?

val Activity.titleView: HomeTitleView?
    inline get() = (this as ViewFinder).findView(this, R.id.titleView) as HomeTitleView?

val Activity.ivBottomBannerClose: IconView?
    inline get() = (this as ViewFinder).findView(this, R.id.ivBottomBannerClose) as IconView?

val Activity.tagInquiryHours: BLConstraintLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.tagInquiryHours) as BLConstraintLayout?

val Fragment.home_container: CoordinatorLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.home_container) as CoordinatorLayout?

val Fragment.tvInquiryHours: MediumBoldTextView?
    inline get() = (this as ViewFinder).findView(this, R.id.tvInquiryHours) as MediumBoldTextView?

val Fragment.tvInquiryHoursDesc: TextView?
    inline get() = (this as ViewFinder).findView(this, R.id.tvInquiryHoursDesc) as TextView?

val Fragment.tvMatchHoursTips: TextView?
    inline get() = (this as ViewFinder).findView(this, R.id.tvMatchHoursTips) as TextView?

val Fragment.homeBanner2: Banner?
    inline get() = (this as ViewFinder).findView(this, R.id.homeBanner2) as Banner?

val Fragment.tvInquiry: TextView?
    inline get() = (this as ViewFinder).findView(this, R.id.tvInquiry) as TextView?

val Fragment.ivDel: ImageView?
    inline get() = (this as ViewFinder).findView(this, R.id.ivDel) as ImageView?

val Fragment.ivHomeActivity: ImageView?
    inline get() = (this as ViewFinder).findView(this, R.id.ivHomeActivity) as ImageView?

val Fragment.ivInquiryAvtTips: ImageView?
    inline get() = (this as ViewFinder).findView(this, R.id.ivInquiryAvtTips) as ImageView?

val Fragment.titleView: HomeTitleView?
    inline get() = (this as ViewFinder).findView(this, R.id.titleView) as HomeTitleView?

val Fragment.ivBottomBannerClose: IconView?
    inline get() = (this as ViewFinder).findView(this, R.id.ivBottomBannerClose) as IconView?

val Fragment.tagInquiryHours: BLConstraintLayout?
    inline get() = (this as ViewFinder).findView(this, R.id.tagInquiryHours) as BLConstraintLayout?

val ViewFinder.clMap: View?
    inline get() = findView(this, R.id.clMap)

/**
 * Receivers typed as ViewFinder call findView directly without the cast, so they cannot hit the
 * receiver ClassCastException. The result is still cast to the declared view type with `as X?`. A
 * null result passes through as null. A view of a different class under the same id throws
 * ClassCastException instead of returning null.
 */
val ViewFinder.ll_big_modules: LinearLayout?
    inline get() = findView(this, R.id.ll_big_modules) as LinearLayout?

val ViewFinder.bltTvCheck: BltTextView?
    inline get() = findView(this, R.id.bltTvCheck) as BltTextView?

val ViewFinder.llModule: BLLinearLayout?
    inline get() = findView(this, R.id.llModule) as BLLinearLayout?

val ViewFinder.barrier1: Barrier?
    inline get() = findView(this, R.id.barrier1) as Barrier?

val ViewFinder.iv_big_submodule2: ImageView?
    inline get() = findView(this, R.id.iv_big_submodule2) as ImageView?

val ViewFinder.viewPagerBottomBanner: ViewPager2?
    inline get() = findView(this, R.id.viewPagerBottomBanner) as ViewPager2?

val ViewFinder.appbarLayout: AppBarLayout?
    inline get() = findView(this, R.id.appbarLayout) as AppBarLayout?

val ViewFinder.iv_big_submodule1: ImageView?
    inline get() = findView(this, R.id.iv_big_submodule1) as ImageView?

val ViewFinder.viewPager2flInquiry: ViewPager2?
    inline get() = findView(this, R.id.viewPager2flInquiry) as ViewPager2?

val ViewFinder.rvCenterBanners: NoScrollRecyclerView?
    inline get() = findView(this, R.id.rvCenterBanners) as NoScrollRecyclerView?

val ViewFinder.clNotice: BLConstraintLayout?
    inline get() = findView(this, R.id.clNotice) as BLConstraintLayout?

val ViewFinder.refresh_layout: SwipeRefreshLayout?
    inline get() = findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

val ViewFinder.rvHouseList: RecyclerView?
    inline get() = findView(this, R.id.rvHouseList) as RecyclerView?

val ViewFinder.dragFloatButton: DragFloatActionButton?
    inline get() = findView(this, R.id.dragFloatButton) as DragFloatActionButton?

val ViewFinder.rvMoudle1: RecyclerView?
    inline get() = findView(this, R.id.rvMoudle1) as RecyclerView?

val ViewFinder.filter_divider: View?
    inline get() = findView(this, R.id.filter_divider)

/**
 * The receiver, not a view, is passed to findView together with the id. Any lookup scope, caching
 * or lifecycle rule therefore belongs to the ViewFinder implementation and not to these getters.
 * These properties add only the receiver cast and the type cast on top of that call.
 */
val ViewFinder.flBottomBanner: BLFrameLayout?
    inline get() = findView(this, R.id.flBottomBanner) as BLFrameLayout?

val ViewFinder.rvMoudle2: RecyclerView?
    inline get() = findView(this, R.id.rvMoudle2) as RecyclerView?

val ViewFinder.flInquiry: BLFrameLayout?
    inline get() = findView(this, R.id.flInquiry) as BLFrameLayout?

val ViewFinder.tv_notice: TextView?
    inline get() = findView(this, R.id.tv_notice) as TextView?

val ViewFinder.ivToTop: ImageView?
    inline get() = findView(this, R.id.ivToTop) as ImageView?

val ViewFinder.spv: ScrollProgressView?
    inline get() = findView(this, R.id.spv) as ScrollProgressView?

val ViewFinder.homeBanner: Banner?
    inline get() = findView(this, R.id.homeBanner) as Banner?

val ViewFinder.home_container: CoordinatorLayout?
    inline get() = findView(this, R.id.home_container) as CoordinatorLayout?

val ViewFinder.tvInquiryHours: MediumBoldTextView?
    inline get() = findView(this, R.id.tvInquiryHours) as MediumBoldTextView?

val ViewFinder.tvInquiryHoursDesc: TextView?
    inline get() = findView(this, R.id.tvInquiryHoursDesc) as TextView?

val ViewFinder.tvMatchHoursTips: TextView?
    inline get() = findView(this, R.id.tvMatchHoursTips) as TextView?

val ViewFinder.homeBanner2: Banner?
    inline get() = findView(this, R.id.homeBanner2) as Banner?

val ViewFinder.tvInquiry: TextView?
    inline get() = findView(this, R.id.tvInquiry) as TextView?

val ViewFinder.ivDel: ImageView?
    inline get() = findView(this, R.id.ivDel) as ImageView?

val ViewFinder.ivHomeActivity: ImageView?
    inline get() = findView(this, R.id.ivHomeActivity) as ImageView?

val ViewFinder.ivInquiryAvtTips: ImageView?
    inline get() = findView(this, R.id.ivInquiryAvtTips) as ImageView?

val ViewFinder.titleView: HomeTitleView?
    inline get() = findView(this, R.id.titleView) as HomeTitleView?

val ViewFinder.ivBottomBannerClose: IconView?
    inline get() = findView(this, R.id.ivBottomBannerClose) as IconView?

val ViewFinder.tagInquiryHours: BLConstraintLayout?
    inline get() = findView(this, R.id.tagInquiryHours) as BLConstraintLayout?
