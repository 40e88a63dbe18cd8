package app.ui.common

import android.app.Activity
import android.content.res.Configuration

/**
 * @description: 不同设备的适配方案
 */
object DensityAdapter {
    /**
     * 显示分辨率宽
     */
    private const val defaultWidth = 375

    /**
     * Sets density so that the screen width equals 375 dp. For example, 1080 px wide gives density
     * 2.88 and densityDpi 460.
     */
    fun adaptDensity(activity: Activity) {
        // 这是屏幕方向
        val currentOrientation = activity.resources.configuration.orientation
        val appDisplayMetrics = activity.application.resources.displayMetrics
        var targetDensity = appDisplayMetrics.widthPixels * 1.0f / defaultWidth
        // 横屏时，用屏幕高度/定义值
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            targetDensity = appDisplayMetrics.heightPixels * 1.0f / defaultWidth
        }
        val targetDensityDpi = (160 * targetDensity).toInt()
        appDisplayMetrics.density = targetDensity
        appDisplayMetrics.densityDpi = targetDensityDpi
        // scaledDensity matches density, so sp text ignores the system font-size setting.
        appDisplayMetrics.scaledDensity = targetDensity
        // Both application and activity metrics are changed so that resources from either context
        // agree.
        val activityDisplayMetrics = activity.resources.displayMetrics

        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi
        activityDisplayMetrics.scaledDensity = targetDensity
    }
}
