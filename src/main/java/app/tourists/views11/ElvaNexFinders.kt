package app.tourists.views11

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.tourists.R

/**
 * 获取AppBar
 */
fun View.findAppBar(): AppBarLayout? {
    // Each finder searches the receiver and its descendants and returns null when the id is
    // absent.
    return findViewById(R.id.appbar)
}

fun View.findCoordinatorContainer(): CoordinatorLayout? {
    return findViewById(R.id.clContainer)
}

/**
 * 查找ToolbarLayout
 */
fun View.findToolbarLayout(): ConstraintLayout? {
    return findViewById(R.id.clToolbar)
}

/**
 * 获取CollapsingToolbar
 */
fun View.findCollapsingToolbar(): CollapsingToolbarLayout? {
    return findViewById(R.id.containerToolbar)
}

/**
 * 获取返回键
 */
fun View.findBackButton(): AppCompatImageView? {
    return findViewById(R.id.ivBack)
}

/**
 * 获取搜索区域
 *
 * @receiver View
 * @return BLLinearLayout
 */
fun View.findSearchLayout(): BLLinearLayout? {
    return findViewById(R.id.llSearch)
}

/**
 * 获取Tab
 */
fun View.findTabLayout(): BltTabLayout? {
    return findViewById(R.id.tabLayout)
}

/**
 * 获取toolbar
 */
fun View.findToolbarItem(): Toolbar? {
    // This looks up tbItem, which is a different id from the tool_bar used by the user module's
    // findToolbar.
    return findViewById(R.id.tbItem)
}

/**
 * 获取手机号文本
 */
fun View.findMobileText(): TextView? {
    return findViewById(R.id.tvMobile)
}

/**
 * 获取开始搜索
 */
fun View.findStartSearchText(): BLTextView? {
    return findViewById(R.id.tvStartSearch)
}

/**
 * 获取 温馨提示
 */
fun View.findTipsText(): TextView? {
    return findViewById(R.id.tvTips)
}

/**
 * 获取ViewPager
 */
fun View.findViewPager(): ViewPager2? {
    // Only the first match in traversal order is returned, so a nested layout that reuses
    // viewPager can shadow the intended one.
    return findViewById(R.id.viewPager)
}
