/*
 * Adjusts an Activity window's system bars through window flags and decor-view visibility bits.
 * applyImmersive makes the status bar transparent with content laid out beneath it, and
 * setImmersive adds dark status-bar icons. The other methods set a bar colour or toggle the
 * light-status-bar bit, and several are plain aliases.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * 沉浸式状态栏：内容画到透明的状态栏下面，状态栏图标深浅，以及状态栏、导航栏的颜色。
 */
object ImmersiveUtil {

    /** 状态栏透明，内容从屏幕顶端开始画 */
    @JvmStatic
    fun applyImmersive(window: Window?) {
        window ?: return
        // The window uses statusBarColor only with FLAG_TRANSLUCENT_STATUS off and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // OR-ing into the current bits keeps flags set earlier, such as the light-status-bar bit,
        // so this does not undo setLightMode.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun applyImmersive(activity: Activity) = applyImmersive(activity.window)

    /** 沉浸式，状态栏图标为深色（页面顶部是浅色的标题栏） */
    @JvmStatic
    fun setImmersive(activity: Activity) {
        applyImmersive(activity.window)
        setLightMode(activity)
    }

    /** 回到页面时重新设置（其他页面可能改过状态栏） */
    @JvmStatic
    fun refreshImmersive(activity: Activity) = setImmersive(activity)

    /** 状态栏图标为深色（API 23 起） */
    @JvmStatic
    fun setLightMode(activity: Activity) = setLightStatusBar(activity.window, true)

    /** 状态栏图标为浅色 */
    @JvmStatic
    fun setDarkMode(activity: Activity) = setLightStatusBar(activity.window, false)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity) = setLightMode(activity)

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** 导航栏颜色；alpha（0-255）越大颜色越暗，0 为原色 */
    @JvmStatic
    fun setNavigationBarColor(activity: Activity, color: Int, alpha: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = darken(color, alpha)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = StringUtil.getStatusBarHeight(context)

    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val flags = window.decorView.systemUiVisibility
        // Only the light-status-bar bit is set or cleared; every other visibility bit stays as it
        // was.
        window.decorView.systemUiVisibility =
            if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    private fun darken(color: Int, alpha: Int): Int {
        if (alpha <= 0) return color
        // keep is the share of each colour channel that remains. Alpha 51 gives 0.8, so a red of
        // 200 becomes 160. Alpha above 255 is capped, 0 or below returns the colour unchanged, and
        // the colour's own alpha is kept. Adding 0.5 rounds each channel to the nearest value.
        val keep = 1 - alpha.coerceAtMost(255) / 255f
        return Color.argb(
            Color.alpha(color),
            (Color.red(color) * keep + 0.5f).toInt(),
            (Color.green(color) * keep + 0.5f).toInt(),
            (Color.blue(color) * keep + 0.5f).toInt(),
        )
    }
}
