package com.elvalio.baseui.widget

import android.os.SystemClock
import android.util.SparseArray
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 防抖动点击事件
 */
abstract class SmartOnClickListener @JvmOverloads constructor(private val debounceTime: Long = 300) :
    View.OnClickListener {
    // 记录上次执行点击的时间
    private var lastClickTimes = SparseArray<Long>()

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val clickTime = SystemClock.uptimeMillis()
        // Entries are kept per view id, so one listener on several views debounces each
        // separately; views without ids all share key -1.
        val lastClickTime: Long = lastClickTimes[v.id, 0]

        // Uses uptime so wall clock changes cannot block or release clicks; a click exactly
        // debounceTime later is still dropped.
        if (clickTime - lastClickTime > debounceTime) {
            lastClickTimes.put(v.id, clickTime)
            onDebouncedClick(v)
        }

        // Tracks every tap, including ones dropped by the debounce.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    abstract fun onDebouncedClick(v: View)
}
