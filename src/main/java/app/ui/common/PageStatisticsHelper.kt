package app.ui.common

import android.app.Activity
import android.os.Looper
import android.text.TextUtils
import app.analytics.SensorsTracker
import app.util2.StringUtil
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import androidx.collection.ArrayMap

/**
 * @Description: 页面统计时间助手类，用于缓存额外的统计所需参数
 */
@Suppress("unused")
class PageStatisticsHelper {

    private var activity: Activity? = null

    private var extraParams : MutableMap<String, Any?>? = null

    /**
     * 传递额外的页面埋点
     */
    fun addExtraParam(key: String, value: Any?) {
        // Throws when called off the main thread, since extraParams is not synchronized.
        checkMainThread()
        // Empty keys and null values are ignored silently.
        if (!TextUtils.isEmpty(key) && value != null) {
            ensureExtraParams()
            extraParams!![key] = value
        }
    }

    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    fun checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("请在主线程调用addExtraStatisticsParam方法")
        }
    }

    fun ensureExtraParams() {
        if (extraParams == null) {
            extraParams = ArrayMap<String, Any?>()
        }
    }

    /**
     * 上报页面时长
     */
    fun trackPageStayEnd() {
        // A fresh map is built on each call; extras are copied in, so page_title is replaced if an
        // extra uses the same key.
        val params = ArrayMap<String, Any?>()
        params["page_title"] = SensorsDataUtils.getActivityTitle(activity)
        // 将额外的参数传递给统计中
        if (StringUtil.isNotEmpty(extraParams)) {
            params.putAll(extraParams!!)
        }
        // This helper instance is passed as the key that pairs this end event with
        // trackPageStayStart in restartPageStay.
        SensorsTracker.trackPageStayEnd(this, params)
    }

    /**
     * 1、重新开始页面的统计时长
     * 2、重新添加页面的超级属性
     */
    fun restartPageStay() {
        // 恢复页面的统计时长
        SensorsTracker.trackPageStayStart(this)
        // 恢复页面的超级属性
        SensorsTracker.registerSuperProperties2(extraParams)
    }

}
