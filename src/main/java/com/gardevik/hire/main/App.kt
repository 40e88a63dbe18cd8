package com.gardevik.hire.main

import session.UserSession
import analytics.AnalyticsAgent
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import app.MainApplication
import cn.jpush.android.api.JPushInterface
import com.huawei.hms.utils.HMSPackageManager
import com.gardevik.base.entity.CommonBean
import com.gardevik.user.ui.LoginActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import kotlin.concurrent.thread
import app.navigation.Router
import org.greenrobot.eventbus.Subscribe
import stats.StatsConfig
import app.util2.AppPrefs
import app.util2.EventTracker
import app.analytics.SensorsTracker

class App : MainApplication() {
    private var startTime: Long = 0
    private var currentActivity: Activity? = null
    private val activityRefs: MutableList<WeakReference<Activity>> = ArrayList()

    override fun initBackgroundTasks() {
        thread {
            HMSPackageManager.getInstance(this@App)
        }
        super.initBackgroundTasks()
    }

    override fun onPrivacyDenied() {
        super.onPrivacyDenied()
        // Session cleanup only runs when a token is stored, so calling this with no logged-in user
        // does nothing beyond the base behaviour.
        val isLogout = !TextUtils.isEmpty(UserSession.getToken(this))
        if (isLogout) {
            AppPrefs.setShowDailiaoDialog(false)
            UserSession.clearSession(this)
            SensorsTracker.logout2()
            JPushInterface.setAlias(
                this,
                null
            ) { responseCode: Int, alias: String?, tags: Set<String?>? ->
                this.onSetAliasResult(
                    responseCode,
                    alias,
                    tags
                )
            }
            // 通知退出登录
            EventBus.getDefault().post(CommonBean("login_out", "1"))
            // Activities are collected first and finished afterwards, because finish() can trigger
            // onActivityDestroyed, which removes entries from activityRefs while this loop would
            // still be iterating it.
            val needFinishActivityList: MutableList<Activity> = mutableListOf()

            // The list holds weak references, so an entry can already be cleared; those are
            // skipped here and pruned in onActivityDestroyed.
            for (activityRef in activityRefs) {  // 收集 MainActivity 和 LoginActivity 以外的其他 Activity
                val activity = activityRef.get()
                if (activity != null && activity.javaClass != MainActivity::class.java && activity.javaClass != LoginActivity::class.java) {
                    needFinishActivityList.add(activity)
                }
            }
            needFinishActivityList.forEach { activity ->  // 关闭收集到的 Activity
                activity.finish()
            }

            // currentActivity is the last created, started or resumed activity and may already be
            // finishing; it is null if no activity was ever tracked.
            Router.openForResult(currentActivity, "/OARUserInfoModule/presentLoginPage", 8)

        }
    }

    /**
     * 初始化友盟
     */
    fun initUmeng() {
        StatsConfig.init(
            this,
            "YOUR_UMENG_APPKEY",
            "umeng",
            1,
            ""
        )
        StatsConfig.setLogEnabled(true)
        StatsConfig.setEncryptEnabled(true)
        AnalyticsAgent.setPageCollectionMode(AnalyticsAgent.PageMode.AUTO)
    }


    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // The timestamp is taken at the earliest application callback so that the launch time
        // logged in onCreate covers all initialisation up to that point.
        startTime = System.currentTimeMillis()
    }

    /**
     * Events are delivered on the main thread, so the activity list and finish() calls in
     * onPrivacyDenied run there too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForceLogout(bean: CommonBean) {
        if (bean.key != "forceLogout") return
        onPrivacyDenied()
    }

    override fun onCreate() {
        super.onCreate()
        // Lifecycle tracking and the event subscription exist only after privacy consent, so with
        // no consent a forced logout never arrives and activityRefs stays empty.
        if (privacyAgreed) {

            EventBus.getDefault().register(this)
            registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    currentActivity = activity
                    activityRefs.add(WeakReference(activity))
                }

                override fun onActivityStarted(activity: Activity) {
                    currentActivity = activity
                }

                override fun onActivityResumed(activity: Activity) {
                    currentActivity = activity
                }

                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                    val iterator = activityRefs.iterator()
                    while (iterator.hasNext()) {
                        val activityRef = iterator.next().get()
                        if (activityRef == null) {
                            iterator.remove()
                        } else if (activity == activityRef) {
                            // The break stops at the first matching reference; cleared references
                            // seen before it are removed as well.
                            iterator.remove()
                            break
                        }
                    }
                }
            })

            initTasks.runAll()

            // Measured after initTasks.runAll(), so the reported launch time includes
            // that initialisation.
            val userSubmitTime = System.currentTimeMillis() - startTime
            if (AppPrefs.getBoolean2("is_show_private_policy_v1")) {
                val matParams: MutableMap<String, Any?> = ArrayMap()
                matParams["launchTimeConsumed"] = userSubmitTime
                EventTracker.track(matParams, "launchTime")
                initUmeng()
            }
        }

        // Pre-initialisation runs whether or not consent was given, while full initialisation
        // happens only in initUmeng.
        StatsConfig.preInit(this, "YOUR_UMENG_APPKEY", "umeng")
    }

    private fun onSetAliasResult(responseCode: Int, alias: String?, tags: Set<String?>?) {
    }
}
