package app.util2

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

import kotlin.jvm.JvmStatic

object ScreenUtils {
    /**
     * 获取屏幕高度
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        // These read the default display's metrics, which may omit system bars, so the value can
        // be smaller than the physical panel.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    /**
     * 获取屏幕宽度
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    /**
     * dp 转 px
     */
    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val scale: Float = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest for positive input, e.g. 10dp at density
        // 2.75 gives 28 instead of 27.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * px 转 dp
     */
    @JvmStatic
    fun pxToDp(pxValue: Int): Int {
        // This truncates without rounding, so converting px to dp and back may lose a pixel.
        val scale: Float = Resources.getSystem().displayMetrics.density
        return (pxValue / scale).toInt()
    }

    /**
     * sp 转 px
     */
    @JvmStatic
    fun spToPx(spValue: Int): Int {
        // scaledDensity follows the user's font scale, unlike density.
        val scale: Float = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }
}
