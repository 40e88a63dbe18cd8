package com.gardevik.hire.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lzh.compiler.parceler.annotation.Arg
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.AppCheckHostResp
import com.gardevik.base.entity.CheckShowPopupResp
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.RefreshOrderBean
import com.gardevik.base.widget.snackbar.CustomSnackbar
import com.gardevik.hire.R
import com.gardevik.hire.main.ui.CommonWebActivity
import connectivity.NetworkUtil
import tourists.presenter.PaySignView
import host.BaseUrlProvider
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_main.ivGuid
import com.trello.rxlifecycle2.android.ActivityEvent
import network.api.ApiConfig
import net.bravelin.BaseObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pay.StartUpContract
import app.pay.StartUpPresenter
import app.navigation.Router
import app.navigation.SchemeRouter
import app.api.ApiService
import app.api.BadgeCountManager
import app.util2.AdvertisementPrefs
import app.util2.AppPrefs
import app.util2.EventTracker
import app.util2.StringUtil
import app.util2.UserPrefs

class MainActivity : BaseMvpActivity<StartUpContract>(), PaySignView,
    BottomNavigationView.OnNavigationItemSelectedListener, BadgeCountManager.CountListener {

    @Arg("next_page_path")
    var nextPagePath: String? = null

    @Arg("next_page_extras")
    var nextPageExtras: Bundle? = null

    @Arg("urlScheme")
    var urlScheme: String? = null


    var childSelPosition = 0

    private var snackbar: CustomSnackbar? = null
    private var exitPending = false

    @Arg("switch_fragemnt")
    var switchFragment: String? = "0" //默认回到租房首页

    override fun getLayoutId() = R.layout.activity_main


    fun initView() {
        val params = intent?.extras
        // An explicit extra in the launch intent wins over the injected argument. A missing key
        // yields "0" rather than the field's value, so the field is used only when there are no
        // extras at all.
        val switchTargetFragment: String? = params?.getString("switch_fragemnt", "0") ?: switchFragment
        switchFragment = switchTargetFragment
        // Non-numeric or null text falls back to tab 0. Negative values and values at or past the
        // menu size are also clamped to 0, so getItem below never goes out of range. For example,
        // "7" with a five-item menu selects item 0.
        val index = switchFragment?.toIntOrNull() ?: 0
        val i = if (index < 0) 0 else index
        val size = findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.size()
        val defIndex = if (i >= size) 0 else i
        findViewById<BottomNavigationView>(R.id.bottom_navigation).apply {
            setOnNavigationItemSelectedListener(this@MainActivity)
            itemIconTintList = null  //去掉默认的图标着色
            // Setting selectedItemId calls onNavigationItemSelected, so the listener must be
            // attached first for the initial tab's fragment to be shown.
            selectedItemId = menu.getItem(defIndex).itemId
        }
        postPendingNavigation()


        StringUtil.checkUserState(this)
        BadgeCountManager.addListener(this)

    }

    /**
     * 打开启动时传入的待跳转页面
     */
    fun postPendingNavigation() {
        // Posting to the navigation view defers the pending page until after the first layout
        // pass, so the target page opens above the already shown tab.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).post {
            if (!TextUtils.isEmpty(nextPagePath)) {
                // A non-empty path requires nextPageExtras to be non-null here. Both fields are
                // cleared afterwards so the same page is not opened again.
                Router.openWithBundle(this, nextPagePath, nextPageExtras!!)
                nextPagePath = null
                nextPageExtras = null
            }
            if (!urlScheme.isNullOrEmpty()) {
                SchemeRouter.getInstance().openUrl(this, urlScheme)
                urlScheme = null
            }
        }
    }

    fun updateBadges(count: Int) {
        val secondCount = BadgeCountManager.secondCount
        val firstCount = BadgeCountManager.firstCount


        setBadge(R.id.tab_tourists, secondCount)
        setBadge(R.id.tab_message, firstCount)  // 消息

    }


    /**
     * 切换到指定menu项
     */
    fun selectTab(position: Int) {
        // Negative positions and positions beyond the last menu item are ignored silently.
        if (position >= 0) {
            val size = findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.size()
            if (position <= size - 1) {
                val item = findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.getItem(position)
                findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item.itemId
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The result may carry "tab_postion" to choose a tab. When it does not, the current
            // tab index from switchFragment is reselected.
            val pos = data.getIntExtra("tab_postion", switchFragment?.toIntOrNull() ?: 0)
            selectTab(pos)
        }
        // The result is forwarded only to the currently visible tagged fragment, if any, after the
        // tab change above.
        BltFragmentManager.getInstance().findVisibleTagFragment(supportFragmentManager)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        val intent = intent
        // The flag is reset after use so the ad page is not handled twice for the same intent
        // object. An ad launch skips deep-link data handling entirely.
        if (intent.getBooleanExtra("go_ad_page", false)) {
            handleAdPage()
            intent.putExtra("go_ad_page", false)
        } else if (intent.data != null) {
            val uri = intent.data
            SchemeRouter.getInstance().openUrl(this, uri.toString())
            // Clearing the data keeps the deep link from being opened again for the same intent.
            intent.data = null
        }
        initView()

        fetchAppCheckHosts()

        val userId = UserPrefs.getUserId(this)
        if (!userId.isNullOrEmpty()) {
            // 检查是否已显示引导
            val isShow = AppPrefs.getString2("is_show_guid_$userId")
            if (isShow != "1") {
                checkPopupAndShowGuide()
            }
        }

        val pendingTarget = getIntent().getStringExtra("targetFragment")
        if (!pendingTarget.isNullOrEmpty()) {
            // The extra is removed before switching so the same target is not applied again for
            // this intent.
            getIntent().removeExtra("targetFragment")
            switchFragmentByName(pendingTarget)
        }
        scheduleStartupReport()
    }

    fun fetchAppCheckHosts() {
        ApiConfig.getApiRetrofit().create(ApiService::class.java)
            .getAppCheckHost()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<AppCheckHostResp> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(resultJson: AppCheckHostResp) {
                    val isNew = "1" == resultJson.enable
                    // Hosts are applied only when enable is "1". Otherwise null is passed, as it
                    // is for a missing list. Duplicates in the list collapse into one set entry.
                    val hostsToUse = if (isNew) resultJson.list?.toMutableSet() else null
                    BaseUrlProvider(this@MainActivity)
                        .setHost(hostsToUse)
                }

                // Failures retry every 3000 ms on the main looper, indefinitely, until the
                // activity is finishing. The check runs both before scheduling and when the retry
                // fires.
                override fun onError(e: Throwable) {
                    if (isFinishing) return
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!isFinishing) {
                            fetchAppCheckHosts()
                        }
                    }, 3000)
                }

                override fun onComplete() {}
            })
    }


    override fun onDestroy() {
        BadgeCountManager.removeListener(this)
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    val tabExtras: Bundle = Bundle()
    /**
     * Each branch sets isChecked itself, and the method returns false. A tab that requires login
     * therefore stays unselected while the login page opens.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.tab_home -> {
                item.isChecked = true
                switchFragment = "0"
                BltFragmentManager.getInstance().showFragment(this, supportFragmentManager, "home")
                showHomeGuideOnce()
            }

            R.id.tab_tourists -> {
                if (!StringUtil.isLogin(this)) {
                    Router.open(this, "/OARUserInfoModule/presentLoginPage")
                    // Returning before isChecked leaves the previous tab highlighted.
                    return false
                }

                item.isChecked = true
                switchFragment = "1"
                BltFragmentManager.getInstance().showFragment(this, supportFragmentManager, "tourists")
            }

            R.id.tab_trace -> {
                if (!StringUtil.isLogin(this)) {
                    Router.open(this, "/OARUserInfoModule/presentLoginPage")
                    return false
                }

                item.isChecked = true
                switchFragment = "2"
                // The tab extras Bundle is reused across selections, so the last childSelPosition
                // stays in it until it is overwritten.
                tabExtras.putInt("child_sel_position", childSelPosition)
                BltFragmentManager.getInstance().switchFragment(this, supportFragmentManager, "trace", tabExtras)
            }

            R.id.tab_message -> {
                if (!StringUtil.isLogin(this)) {
                    Router.open(this, "/OARUserInfoModule/presentLoginPage")
                    return false
                }

                item.isChecked = true
                switchFragment = "3"
                BltFragmentManager.getInstance().showFragment(this, supportFragmentManager, "message")
            }

            R.id.tab_mine -> {
                item.isChecked = true
                switchFragment = "4"
                BltFragmentManager.getInstance().showFragment(this, supportFragmentManager, "mine")
            }

        }

        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent?.data
        if (uri != null) {
            SchemeRouter.getInstance().openUrl(this, uri.toString())
        } else {
            val target = intent?.getStringExtra("targetFragment")
            if (!target.isNullOrEmpty()) {
                switchFragmentByName(target)
            }
        }
    }

    /**
     * Unknown names are ignored. The indices refer to menu order, and selectTab drops any that are
     * out of range.
     */
    fun switchFragmentByName(target: String) {
        when (target) {
            "switch_main_fragemnt" -> {
                selectTab(0)
            }

            "switch_tourists_fragemnt" -> {
                selectTab(1)
            }

            "switch_message_fragemnt", "switch_topic_fragemnt" -> {
                selectTab(3)
            }

            "switch_mine_fragemnt" -> {
                selectTab(4)
            }

            "switch_trace_fragemnt" -> {
                selectTab(2)
            }

            else -> {
            }
        }
    }

    override fun refresh() {

    }


    /**
     * 设置角标数量
     */
    fun setBadge(
        tabId: Int, count: Int
    ) {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // A count of zero removes the badge rather than showing "0".
        if (count == 0) {
            bottomNavigationView.removeBadge(tabId)
            return
        }

        val badgeDrawable: BadgeDrawable = bottomNavigationView.getOrCreateBadge(tabId)

        badgeDrawable.setMaxCharacterCount(8)
        badgeDrawable.setVisible(true)
        badgeDrawable.setBackgroundColor(Color.RED)
        badgeDrawable.setNumber(count)
    }


    fun handleAdPage() {
        val urlSchemeInfo = AdvertisementPrefs.getUrlScheme(this)
        val webUrlInfo = AdvertisementPrefs.getWebUrl(this)
        if (urlSchemeInfo != null && urlSchemeInfo != "") {
            SchemeRouter.getInstance().openUrl(this, urlSchemeInfo)
        } else if (webUrlInfo != null && webUrlInfo != "") {
            var intent = Intent(this, CommonWebActivity::class.java)
            intent.putExtra("web_url", webUrlInfo)
            startActivity(intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is CommonBean) {
            when (event.key) {
                "login_in" -> {
                    StringUtil.checkUserState(this)
                    //检查是否已显示引导
                    checkPopupAndShowGuide()
                }

                "switch_main_fragemnt" -> {
                    selectTab(0)
                }

                "switch_tourists_fragemnt" -> {
                    selectTab(1)
                }

                "switch_trace_fragemnt" -> {
                    selectTab(2)
                }

                "switch_topic_fragemnt", "switch_message_fragemnt" -> {
                    selectTab(3)
                }

                "switch_mine_fragemnt" -> {
                    selectTab(4)
                }
                // 其他情况不处理
                else -> {
                }

            }
        }
        if (event is RefreshOrderBean) {
            if (event.key == "switch_trace_fragemnt") {
                // The child position is stored before the tab switch so the trace branch can pass
                // it in tabExtras.
                this.childSelPosition = event.childSelPosition
                selectTab(2)
            }
        }

    }


    override fun createPresenter(): StartUpContract {
        return StartUpPresenter(this)
    }

    override fun onBackPressed() {
        exit()
    }

    /**
     * The first back press creates the snackbar and shows it, and later presses reuse it.
     * Confirming sends the task to the back instead of finishing the activity.
     */
    fun exit() {
        // This branch runs only while exitPending is true and a snackbar exists.
        if (exitPending && snackbar != null) {
            snackbar?.dismiss()
            moveTaskToBack(true)
        } else {
            if (snackbar == null) {

                snackbar = CustomSnackbar.make(
                    findViewById<FrameLayout>(R.id.flContainer), 0
                )


                snackbar?.setMessage("是否退出程序？")
                snackbar?.setAction("确认") {
                    moveTaskToBack(true)
                }
                // A back press exits only while the prompt is on screen.
                snackbar?.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                    override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                        exitPending = false
                    }
                })


            }
            snackbar?.show()
            exitPending = true
        }
    }


    override fun onCountChanged(count: Int) {
        updateBadges(count)
    }


    fun showGuide() {


        val photos = arrayOf(
            R.drawable.ic_main_guid_1,
            R.drawable.ic_main_guid_2,
            R.drawable.ic_main_guid_3,
            R.drawable.ic_main_guid_4,
            R.drawable.ic_main_guid_5,
            R.drawable.ic_main_guid_6
        )
        // Each tap advances one image. A tap on the last image hides the guide and opens the
        // renter list. With six images, that takes six taps.
        ivGuid.visibility = View.VISIBLE
        ivGuid.setImageResource(photos[0])
        var position = 0 // 当前循环下标
        ivGuid.setOnClickListener {
            if (position < photos.size - 1) {
                position ++
                ivGuid.setImageResource(photos[position])
            } else {
                ivGuid.visibility = View.GONE
                startActivity(Intent().setClassName(this, "com.gardevik.tourists.ui.MyRenterListActivity"))
            }
        }
    }


    fun checkPopupAndShowGuide() {
        ApiConfig.getApiRetrofit().create(ApiService::class.java).checkShowPopup()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<CheckShowPopupResp>() {
                override fun onData(resp: CheckShowPopupResp?) {

                    // The shown flag is written whenever the server answers with data, even when
                    // it says not to pop up, so the check is not repeated for this user. On
                    // failure nothing is written and the next login checks again.
                    AppPrefs.putString("is_show_guid_${UserPrefs.getUserId(this@MainActivity)}", "1")

                    // 1 为显示
                    if (resp != null && resp.is_pop_up == "1") {
                        showGuide()
                    }
                }

                override fun onFailure(resp: CommonResp<CheckShowPopupResp>?) {
                }
            })
    }

    /**
     * 仅首次显示主页悬浮指引
     */
    fun showHomeGuideOnce() {
        val shown = AppPrefs.getBoolean2("home_guide")
        // The flag is global, not per user, and is set as soon as the overlay is added.
        if (shown) return
        val root = findViewById<android.view.ViewGroup>(android.R.id.content)
        val overlay = com.gardevik.hire.main.ui.HomeGuideView(this)
        root.addView(overlay)
        AppPrefs.putBoolean("home_guide", true)
    }

    fun scheduleStartupReport() {
        val root = findViewById<View>(android.R.id.content)
        root.postDelayed({
            if (!isFinishing) {
                // The report is sent 2000 ms after startup unless the activity is finishing. The
                // second argument is true whenever the network type is not 1.
                EventTracker.report("1", NetworkUtil.getNetworkType(this) != 1)
            }
        }, 2000)
    }

}
