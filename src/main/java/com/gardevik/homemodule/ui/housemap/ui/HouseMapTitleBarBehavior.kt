package com.gardevik.homemodule.ui.housemap.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.gardevik.homemodule.view.HouseMapBottomSheetBehavior
import kotlin.math.min

/**
 * 地图标题栏行为
 */
class HouseMapTitleBarBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<V>(context, attrs) {

    var titleVisible = false

    var visibilityListener: TitleVisibilityListener? = null

    interface TitleVisibilityListener {
        fun onTitleVisibilityChanged(visible: Boolean)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        // This assumes the dependency's layout params are CoordinatorLayout.LayoutParams. Any
        // other child type would throw a ClassCastException here.
        return (dependency.layoutParams as CoordinatorLayout.LayoutParams).behavior is HouseMapBottomSheetBehavior<*>
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean {
        // When the sheet's top is below the bar's height, the bar is moved up by its full height.
        // Example: a 120px bar with the sheet top at 300 gives a translation of -120.
        if (dependency.top > child.height) {
            // 面板顶部低于标题栏高度，标题栏整体上移隐藏
            child.translationY = -child.height.toFloat()
        } else {
            // 标题栏随面板顶部位置上移
            child.translationY = min(0f, (-dependency.top).toFloat())
        }

        // The listener only fires on a change, so repeated layout passes at the same offset send
        // no duplicate callbacks. The title counts as visible only at a translation of exactly 0.
        if (titleVisible && child.translationY != 0f) {
            titleVisible = false
            visibilityListener?.onTitleVisibilityChanged(titleVisible)
        } else if (!titleVisible && child.translationY == 0f) {
            titleVisible = true
            visibilityListener?.onTitleVisibilityChanged(titleVisible)
        }

        // Returns false because the child's position is changed only through translationY, not
        // through its layout.
        return false
    }
}
