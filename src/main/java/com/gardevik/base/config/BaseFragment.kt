package com.gardevik.base.config

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.analytics.SensorsTracker
import androidx.collection.ArrayMap
import app.ui.common.LoadingStatusController
import app.presenter.PresenterLifecycle
import app.refresh.Refreshable
import app.util2.StringUtil
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import org.json.JSONException
import org.json.JSONObject

abstract class BaseFragment<T : PresenterLifecycle> : VisibleChangeListenerFragment(), Refreshable {
    protected lateinit var hostActivity: Activity
    protected lateinit var mPresenter: T
    val presenter: T get() = mPresenter
    private var extraParams: MutableMap<String, Any>? = null
    val loadingHelper = LoadingStatusController()
    private var tracking = false
    private var dataLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsTracker.setViewProperties2(view, SensorsTracker.buildScreenProperties(this))
    }

    fun requireHostActivity(): Activity = hostActivity

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        hostActivity = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as Activity
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    /**
     * The presenter is created here, so mPresenter must not be used before onCreateView runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        mPresenter = createPresenter()
        return view
    }

    /**
     * The data load in this method, onHiddenChanged and setUserVisibleHint runs at most once per
     * instance. Whichever call first sees the fragment visible, hinted and resumed triggers it.
     */
    override fun onResume() {
        super.onResume()
        startTrackingIfVisible()
        if (!dataLoaded && isVisibleToUser()) {
            loadOnFirstVisible()
            dataLoaded = true
        }
    }

    override fun onPause() {
        super.onPause()
        stopTracking()
    }

    /**
     * Tracking follows the hidden state, while the data load still requires full visibility
     * including the resumed state.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!dataLoaded && isVisibleToUser()) {
            loadOnFirstVisible()
            dataLoaded = true
        }
        if (!hidden) {
            startTrackingIfVisible()
        } else {
            stopTracking()
        }
    }

    override fun setUserVisibleHint(visibleToUser: Boolean) {
        super.setUserVisibleHint(visibleToUser)
        if (!dataLoaded && isVisibleToUser()) {
            loadOnFirstVisible()
            dataLoaded = true
        }
    }

    /**
     * An empty permission list returns true here, unlike BaseActivity, which returns false.
     */
    open fun hasPermissions(vararg permission: String): Boolean {
        if (permission.isEmpty()) {
            return true
        }
        for (p in permission) {
            if (ContextCompat.checkSelfPermission(hostActivity, p) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initViews()

    open fun onFirstVisible() {

    }

    open fun isVisibleToUser(): Boolean {
        return userVisibleHint && !isHidden && isResumed
    }

    protected open fun isDataLoaded() = dataLoaded

    /**
     * onFirstVisible runs before the presenter's onCreate2.
     */
    fun loadOnFirstVisible() {
        onFirstVisible()
        if (mPresenter != null) {
            mPresenter.onCreate2()
        }
    }

    /**
     * 结束页面停留时长跟踪，附带额外统计参数
     */
    @CallSuper
    private fun stopTracking() {
        // The tracking flag makes stop and start idempotent, so repeated pause, hide or resume
        // calls send one start and one end per stay.
        if (tracking) {
            SensorsTracker.trackPageStayEnd(this, extraParams)
            tracking = false
        }
    }

    /**
     * 跟踪页面停留时长
     */
    @CallSuper
    private fun startTracking() {
        if (!tracking) {
            SensorsTracker.trackPageStayStart(this)
            // 神策跟踪本页面浏览
            SensorsTracker.trackFragmentViewScreen(this@BaseFragment)
            tracking = true
        }
    }

    /**
     * 构建通用title参数
     */
    open fun buildTitleProperties(): JSONObject? {
        val properties = JSONObject()
        try {
            val ctx = activity
            val title = SensorsDataUtils.getActivityTitle(ctx)
            if (StringUtil.isNotEmpty(title)) {
                properties.put("\$title", title)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return properties
    }

    /**
     * This uses the framework isVisible, not isVisibleToUser, so the user-visible hint is not
     * checked.
     */
    fun startTrackingIfVisible() {
        if (isVisible) {
            startTracking()
        }
    }

    private fun ensureExtraParams() {
        if (extraParams == null) {
            extraParams = ArrayMap<String, Any>()
        }
    }

    /**
     * Blank keys and null values are dropped silently. Existing keys are overwritten.
     */
    public fun putExtraParam(key: String, value: Any?) {
        checkMainThread()
        if (TextUtils.isEmpty(key) || value == null) {
            return
        }
        ensureExtraParams()
        extraParams!![key] = value
    }

    public fun putExtraParams(params: Map<String, Any>?) {
        checkMainThread()
        if (params == null || params.isEmpty()) {
            return
        }
        ensureExtraParams()
        extraParams!!.putAll(params)
    }

    /**
     * The map is created lazily and has no synchronization, so writes from other threads throw
     * here instead.
     */
    private fun checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("请在主线程调用addExtraStatisticsParam方法".toString())
        }
    }

    abstract fun createPresenter(): T
}
