package app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.widget.ImageView
import app.api.ApiService
import app.common.keys.GlobalConfig
import app.imageplugin.SobotChatHelper
import app.util2.ActivityStack
import app.util2.AppPrefs
import app.util2.AppUtils
import app.util2.AreaSelectorDialogBinding
import app.util2.EnvSwitcher
import app.util2.EventTracker
import app.util2.GsonUtils
import app.util2.ChatManager
import app.util2.TaskRunner
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.UploadInitDataResp
import com.gardevik.base.greendao.GreenDaoManager
import crash.CrashReportManager
import city.AdcodeDao
import devtools.DevToolsInitializer
import image.target.PendingImageTarget
import com.elvalio.baseui.dialog.DialogConfig
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.properties.Delegates
import city.dialog.MapUtils
import network.api.ApiConfig
import startup.AttachHelper
import tiktok.TiktokApiFactory
import tiktok.TiktokOpenConfig
import uploader.UploaderInitBean
import uploader.CloudUploader

open class MainApplication : Application() {

    val initTasks = TaskRunner()

    var privacyAgreed = false

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        AttachHelper.install(this)
    }


    /**
     * Nothing below runs until privacy consent is recorded. Without consent, initPrivacyGatedSdks
     * is the separate entry point for those SDKs.
     */
    override fun onCreate() {
        super.onCreate()
        // Set before the consent check, so get() works even when the method returns early.
        instance = this
        // The layouts' SimpleDraweeViews need Fresco before any of them inflates.
        Fresco.initialize(this)

        // 检查隐私授权状态
        if (!AppUtils.isAgreePrivacy(this)) {
            privacyAgreed = false
            return
        }
        privacyAgreed = true
        initBackgroundTasks()
    }

    /**
     * What onCreate does once consent is recorded: queues the background tasks (initTasks) and
     * sets up the rest. The splash calls it, and runs the queue, when consent is given on the
     * first run, so that run has what the next start has.
     */
    open fun initBackgroundTasks() {
        // 初始化缓存路径
        initTasks.addTask("cachePathInit") { initCachePath() }


        // 同意隐私协议后的初始化任务
        val showPolicyV1 = AppPrefs.getBoolean2("is_show_private_policy_v1")
        // Toast and environment setup run directly, before any queued task, and do not wait for
        // initTasks.
        ToastUtil.init(this)
        EnvSwitcher.init(this)

        // The tracking and crash SDKs are only queued when the v1 policy flag is set.
        if (showPolicyV1) {
            initTasks.addTask("bugly") { initBuggyDelayed() }
            initTasks.addTask("sensor") { initSensorDelayed() }
        }

        initTasks.addTask("arouter") { initDevToolsDelayed() }
        initImageLoader()
        initTasks.addTask("greenDao") { initGreenDao() }
        AreaSelectorDialogBinding.getInstance().init(applicationContext)
        ActivityStack.registerLifecycleCallbacks(this)

        if (showPolicyV1) {
            initTasks.addTask("sobot") { initSobotDelayed() }
            initTasks.addTask("jpush") { initJPushWakeup() }
            initTasks.addTask("rongIm") { initRongImDelayed() }
        } else {
            // Without the v1 flag, JPush data collection is explicitly switched off rather than
            // left at its default.
            JCollectionAuth.setAuth(this, false)
        }
        initUploadConfig()
        hideHiddenApiWarning()
        initTasks.addTask("amap") { initAmap() }
        initTasks.addTask("dbManager") { initDbManager() }

        initTasks.addTask("douyin") { initDouyin() }
    }

    /**
     * 单独执行受隐私协议限制的 SDK 初始化
     */
    open fun initPrivacyGatedSdks() {
        // onCreate stopped before its toast set-up when consent was not yet given.
        ToastUtil.init(this)
        // This uses its own runner and runs every task right away, unlike initTasks in onCreate.
        val tasks = TaskRunner()
        tasks.addTask("bugly") { initBugly() }
        tasks.addTask("sensor") { initSensor() }
        tasks.addTask("sobot") { initSobot() }
        tasks.addTask("jpush") { initJPushAuth() }
        tasks.addTask("rongIm") { initRongIm() }
        tasks.runAll()
    }

    private fun initBugly() {
        // Bugly
        CrashReportManager.getInstance().init(applicationContext)
    }

    private fun initSensor() {
        // 埋点
        EventTracker.init(this)
    }

    private fun initSobot() {
        // 智齿客服
        initSobotChat()
    }

    private fun initJPushAuth() {
        // 极光推送全量初始化
        JPushInterface.setDebugMode(false)
        // Full init grants collection consent but keeps auto wakeup off. initJPushWakeup turns it
        // on.
        JCollectionAuth.setAuth(this, true)
        JCollectionAuth.enableAutoWakeup(this, false)
        JPushInterface.init(this)
    }

    private fun initRongIm() {
        // IM
        initChatManager()
    }



    private fun initCachePath() {
        // 缓存路径
        val cacheDir = externalCacheDir
        // Prefers external cache and falls back to internal cache when externalCacheDir is null,
        // for example when storage is unavailable.
        GlobalConfig.cityName =
            cacheDir?.let { File(it, "chugefang/").absolutePath } ?: File(this.cacheDir, "chugefang/").absolutePath
        File(GlobalConfig.cityName).mkdirs()
    }

    private fun initBuggyDelayed() {
        // Bugly
        CrashReportManager.getInstance().init(applicationContext)
    }

    private fun initSensorDelayed() {
        // 埋点
        EventTracker.init(this)
    }


    private fun initDevToolsDelayed() {
        initDevTools()
    }

    private fun initGreenDao() {
        // 初始化GreenDAO数据库
        GreenDaoManager.getInstance().init(applicationContext)
    }

    private fun initSobotDelayed() {
        // 智齿客服
        initSobotChat()
    }

    private fun initJPushWakeup() {
        // 极光推送唤醒配置
        JPushInterface.setDebugMode(false)
        JCollectionAuth.enableAutoWakeup(this, true)
        JPushInterface.init(this)
    }

    private fun initRongImDelayed() {
        // IM
        initChatManager()
    }

    private fun initAmap() {
        // 高德地图
        MapUtils.agreePrivacy(this)
    }

    private fun initDbManager() {
        // 数据库初始化
        AdcodeDao(this).copyFromAssets()
    }

    open fun onPrivacyDenied() {
        // 供子类覆盖
    }

    fun initImageLoader() {
        DialogConfig.getInstance()
            .init(this)
            .setPlaceholder(-1)
            .setMaxCount(5)
            .setImageLoader { iv, url -> loadImage(iv, url) }
    }

    /**
     * 上传oss分配权限
     */
    fun initUploadConfig() {
        // The lambda builds a fresh bean, starts the first request with count 0 and returns the
        // bean at once. Its fields are filled in later, when onSuccess runs.
        CloudUploader.init(this) {
            val uploaderInitBean = UploaderInitBean()
            retryUploadConfig(this, uploaderInitBean, 0)
            uploaderInitBean
        }
    }

    fun requestUploadConfig(uploaderInitBean: UploaderInitBean, count: Int) {
        ApiConfig.getApiRetrofit()

            .create(
                ApiService::class.java,
            )
            .getObjectStorageConfig()

            .subscribe(
                UploadConfigObserver(uploaderInitBean, count, this),
            )
    }

    class UploadConfigObserver(
        private val bean: UploaderInitBean,
        private val count: Int,
        private val application: MainApplication,
    ) : SingleObserver<CommonResp<UploadInitDataResp>> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onSuccess(resp: CommonResp<UploadInitDataResp>) {
            val code = resp.code
            // A null code counts as failure too, so a response without a code is retried rather
            // than read as success.
            if (code == null || code != 0) {
                // 最多重试两次
                if (count < 2) {
                    retryUploadConfig(application, bean, count + 1)
                }
            } else {
                AppPrefs.putString("oss_config_data", GsonUtils.getGson().toJson(resp.result))
                // Reached only when code is 0. The result is stored in prefs above before this
                // non-null assertion runs.
                val data: UploadInitDataResp = resp.result!!
                bean.bucket = data.bucket
                bean.defaultFolder = data.uploadAll
                bean.region = data.endPoint
                bean.secretId = data.secretId
                bean.secretKey = data.secretKey
                bean.sessionToken = data.token
                bean.type = data.type
                // Type 0 sends expiration as a UTC timestamp string such as
                // "2024-01-01T00:00:00Z". Other types send epoch seconds as strings.
                if (data.type == 0) {
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    format.setTimeZone(TimeZone.getTimeZone("UTC"))
                    try {
                        val date = format.parse(data.expiration)
                        // Date.time is in milliseconds, so dividing by 1000 gives epoch seconds to
                        // match the other branch.
                        bean.expiredTime = date.time / 1000
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        // If the timestamp cannot be parsed, the credentials are treated as valid
                        // for 600 seconds from now.
                        bean.expiredTime = System.currentTimeMillis() / 1000 + 600
                    }
                } else {
                    // toLong throws NumberFormatException on a non-numeric string, and nothing
                    // here catches it.
                    val startDate: Long = data.startDate.toLong()
                    val expired: Long = data.expiration.toLong()
                    bean.startTime = startDate
                    bean.expiredTime = expired
                }
            }
        }

        override fun onError(e: Throwable) {
            // 最多重试两次
            if (count < 2) {
                retryUploadConfig(application, bean, count + 1)
            }
        }
    }

    /**
     * 屏蔽非公开API警告
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun hideHiddenApiWarning() {
        try {
            // Each reflective step sits in its own try block, so a failure in one does not skip
            // the other. Exceptions are only printed.
            val targetClass = Class.forName("android.content.pm.PackageParser\$Package")
            val constructor = targetClass.getDeclaredConstructor(
                String::class.java,
            )
            constructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // 获取ActivityThread类
            val activityThreadClass = Class.forName("android.app.ActivityThread")

            // 获取currentActivityThread方法并调用
            val currentActivityThreadMethod = activityThreadClass.getDeclaredMethod(
                "currentActivityThread",
            )
            currentActivityThreadMethod.isAccessible = true
            val currentActivityThread = currentActivityThreadMethod.invoke(null)

            // 获取mHiddenApiWarningShown字段并设置
            val mHiddenApiWarningShownField = activityThreadClass.getDeclaredField(
                "mHiddenApiWarningShown",
            )
            mHiddenApiWarningShownField.isAccessible = true
            // Marks the warning as already shown on the current ActivityThread.
            mHiddenApiWarningShownField.setBoolean(currentActivityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 非生产环境时初始化
     */
    fun initDevTools() {
        // Dev tools are set up only when the API host is not production.
        if (!ApiConfig.isProductionHost()) {
            DevToolsInitializer.init(this)
        }
    }

    fun initSobotChat() {
        // 初始化客服
        SobotChatHelper.initSdk(this, false)
    }

    fun initChatManager() {
        ChatManager.init(this, false)
    }

    companion object {

        /**
         * Reading this before onCreate assigns it throws IllegalStateException.
         */
        private var instance: MainApplication by Delegates.notNull()

        fun get(): MainApplication {
            return instance
        }

        private fun retryUploadConfig(application: MainApplication, bean: UploaderInitBean, count: Int) {
            application.requestUploadConfig(bean, count)
        }

        private fun loadImage(iv: ImageView, url: String?) {
            Glide.with(iv.context).load(url).into(PendingImageTarget(iv))
        }

        private fun initDouyin() {
            // 抖音 SDK 初始化
            TiktokApiFactory.init(TiktokOpenConfig("YOUR_DOUYIN_CLIENT_KEY"))
        }
    }
}
