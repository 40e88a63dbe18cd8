package com.gardevik.base.config

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import app.ui.common.DensityAdapter
import app.ui.common.LoadingStatusController
import app.ui.common.PageStatisticsHelper
import housemap.HouseMapPresenter
import org.json.JSONException
import org.json.JSONObject
import app.base.slideback.SlideBackController
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup

abstract class BaseActivity : RxAppCompatActivity(), ViewLookup {
    val slideBackController = SlideBackController()
    @JvmField
    val dataHelper = LoadingStatusController()
    private val resumePauseHelper = PageStatisticsHelper()
    private var viewFinder: CachedViewLookup = CachedViewLookup()

    /*
    * 判断触摸点是否落在输入框之外，是则需要隐藏键盘
     */
    private fun isShouldHideInput(view: View?, event: MotionEvent): Boolean {
        // Only an EditText can ask to hide the keyboard. Any other focused view returns false.
        if (view is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + view.height
            val right = left + view.width
            // Edges count as outside. For example, a 200x80 box at window (10,100) keeps the
            // keyboard only for x in (10,210) and y in (100,180), exclusive.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        } else {
            return false
        }
    }

    /**
     * An empty permission list returns false here, while BaseFragment returns true for the same
     * input.
     */
    open fun hasPermissions(vararg permission: String): Boolean {
        if (permission.isEmpty()) {
            return false
        }
        for (p in permission) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    open fun buildTitleProperties(): JSONObject? {
        val properties = JSONObject()

        try {
            val title = SensorsDataUtils.getActivityTitle(this)

            if (!(title == null || title.isEmpty())) {
                properties.put("$" + "title", title)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return properties
    }

    /**
     * Only ACTION_DOWN is checked. The event is still passed on, so a tap outside the box both
     * hides the keyboard and reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null && isShouldHideInput(view, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Any font scale other than 1.0 is reset to default configuration values on every access. This
     * keeps text size fixed regardless of the system font setting.
     */
    override fun getResources(): Resources {
        val resource = super.getResources()
        if (resource.configuration.fontScale != 1.0f) {
            val newConfiguration = Configuration()
            newConfiguration.setToDefaults()
            resource.updateConfiguration(newConfiguration, resource.displayMetrics)
        }
        return resource
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources applies the font scale reset before the density is adapted again.
        if (newConfig.fontScale != 1.0f)
            resources
        DensityAdapter.adaptDensity(this)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject must run before super.onCreate so the inflater hook is in place before any layout
        // is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        DensityAdapter.adaptDensity(this)
        // Saved state takes priority. The intent extras are used only on first creation.
        HouseMapPresenter.restoreState(this, savedInstanceState ?: intent.extras)
    }

    override fun onPause() {
        super.onPause()
        resumePauseHelper.trackPageStayEnd()
    }

    override fun onResume() {
        super.onResume()
        resumePauseHelper.restartPageStay()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        HouseMapPresenter.saveState(this, outState)
    }

    /**
     * The statistics helper and slide-back controller are attached only through this overload, so
     * the content view must be set by layout id.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        resumePauseHelper.bindActivity(this)
        slideBackController.attachToActivity(this)
    }

    final override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return viewFinder.findView(owner, id)
    }
}
