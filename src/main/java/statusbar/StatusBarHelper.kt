package statusbar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.gardevik.base.utils.BltStatusBarManager

/**
 * Status bar set-up for one activity: the calls collect the settings and init() applies them (bar
 * colour, dark or light icons, the view padded below the bar, fitting the content to system windows).
 */
class StatusBarHelper private constructor(private var activity: Activity?) {
    private var barView: View? = null
    private var darkFont = false
    private var color: Int? = null
    private var fits = false

    fun statusBarView(view: View?): StatusBarHelper = apply { barView = view }

    fun statusBarDarkFont(dark: Boolean): StatusBarHelper = apply { darkFont = dark }

    fun statusBarColor(color: Int): StatusBarHelper = apply { this.color = color }

    fun fitsSystemWindows(fits: Boolean): StatusBarHelper = apply { this.fits = fits }

    fun init() {
        val activity = activity ?: return
        color?.let { activity.window.statusBarColor = it }
        BltStatusBarManager.applyLightStatusBarFlags(darkFont, activity)
        barView?.let { BltStatusBarManager(activity).applyStatusBarPadding(it) }
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.fitsSystemWindows = fits
    }

    fun destroy() {
        barView = null
        activity = null
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): StatusBarHelper = StatusBarHelper(activity)
    }
}
