package com.gardevik.user.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.vip.FlagView
import app.vip.TaskCenterPresenter
import app.user.view.TaskListView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.view.BLTextView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R
import com.gardevik.user.adapter.TaskCenterAdapter
import com.gardevik.user.entity.TaskCenterEntity

import network.api.ApiConfig
import app.navigation.Router
import app.util2.UserPrefs
import app.util2.WeChatShare

import org.greenrobot.eventbus.Subscribe

/**
 * Task list screen: shows point balance, task rows and a rotating message strip, and reloads
 * itself when a "refresh_task_center" event arrives on the bus.
 */
class TaskCenterActivity : BaseMvpActivity<FlagView>(), TaskListView, View.OnClickListener {

    @Arg("entrance")
    var entrance: String = "1"
    private val taskAdapter by lazy { TaskCenterAdapter() }
    internal var ticker: MessageTicker? = null
    private var taskEntity: TaskCenterEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy so the bus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().register(this)
        initView()
    }

    override fun initViews() {
        super.initViews()
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        if (event.key == "refresh_task_center" && event.value == "1") {
            // Bus-triggered reloads pass false, like pull-to-refresh; only refresh() passes true.
            presenter.loadTaskList(entrance, false)
        }
    }

    override fun refresh() {
        presenter.loadTaskList(entrance, true)
    }

    private fun initView() {
        findViewById<BLTextView>(R.id.btnWithdraw).setOnClickListener(this)
        findViewById<BLTextView>(R.id.btnIntegralDetail).setOnClickListener(this)
        findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener{
            refreshTaskList()
        }
        taskAdapter.bindToRecyclerView(findViewById(R.id.rvTask))
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = taskAdapter.getItem(position)
            // A row with popup content only shows the dialog; its task_id action is skipped even
            // when the id matches a case below.
            if (item?.pop_info?.content != null) {
                BltMessageDialog().apply {
                    setTitle(item?.pop_info?.title)
                    setMessage(item?.pop_info?.content)
                }.showDialog(supportFragmentManager)
                return@setOnItemChildClickListener
            }
            when (item?.task_id) {
                "5" -> {
                    shareToWeChat()
                }
                "2" -> {
                    // Only statuses "0", "2" and "4" open the moment-share page; other statuses do
                    // nothing on tap.
                    if (item?.status == "0" || item?.status == "2" || item?.status == "4") {
                        val bundle = Bundle()
                        bundle.putSerializable("task_info", item)
                        Router.openWithBundle(this, "/OARTaskModule/taskShareWxMomentPage", bundle)
                    }
                }
                "6" -> {
                    val bundle = Bundle()
                    bundle.putString("title", "配房打卡")
                    bundle.putString("web_url","${ApiConfig.resolvedBaseUrl}m/realtorwell/cluepunch?need_location=1")
                    Router.openWithBundle(this,"/OARWebModule/generalWebViewPage", bundle)
                }
            }

        }
        findViewById<TextSwitcher>(R.id.tvRecord).setFactory(TextSwitcherFactory(this))
        ticker = MessageTicker(this, findViewById<TextSwitcher>(R.id.tvRecord), 2000)
        dataHelper.bindTargetView(findViewById<ConstraintLayout>(R.id.rootView)) { refresh() }
        // First load runs after the adapter, ticker and dataHelper are wired so the result has
        // somewhere to go.
        refresh()
    }

    private fun refreshTaskList() {
        presenter.loadTaskList(entrance, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 103 is the request code used when opening BindAliPayActivity in onClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            ToastUtil.showNormal("绑定成功")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showTaskCenter(m: TaskCenterEntity?) {
        taskEntity = m
        val refreshLayout = findViewById<SwipeRefreshLayout?>(R.id.srlLayout)
        // Refresh spinner is cleared on both success and error so a pull-to-refresh never stays
        // spinning.
        refreshLayout?.isRefreshing = false
        taskAdapter.setNewData(m?.task_list)
        // The empty view is attached once, on the first result, and reused by later setNewData
        // calls.
        if (taskAdapter.emptyView == null) {
            if (findViewById<RecyclerView?>(R.id.rvTask) != null) {
                taskAdapter.setEmptyView(R.layout.part_no_data, findViewById<RecyclerView>(R.id.rvTask))
            }
        }
        // Balance labels keep their previous values when a response carries no wallet_info.
        if (null != m?.wallet_info) {
            findViewById<MediumBoldTextView>(R.id.tvIntegral).text = m.wallet_info?.wallet_points
            findViewById<TextView>(R.id.tvIntegralPrice).text = "价值 ¥${m.wallet_info?.wallet_amount}"
        }
        ticker?.setMessages(m?.msg_list)
    }

    override fun showTaskError(s: String?) {
        val refreshLayout = findViewById<SwipeRefreshLayout?>(R.id.srlLayout)
        refreshLayout?.isRefreshing = false
        ToastUtil.showNormal(s)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_task_center
    }

    override fun createPresenter(): TaskCenterPresenter {
        return TaskCenterPresenter(this, dataHelper)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnWithdraw -> {
                // Withdrawal needs both the alipay info and its nickname; if either is missing the
                // user is sent to bind an account first.
                if (null != taskEntity?.alipay_info && null != taskEntity?.alipay_info?.ali_nickname) {
                    val bundle = Bundle()
                    bundle.putSerializable("alipay_info", taskEntity?.alipay_info)
                    bundle.putString("wallet_amount", taskEntity?.wallet_info?.wallet_amount)
                    Router.openWithBundle(this, "/OARUserInfoModule/withdrawPage", bundle)
                } else {
                    val intent = Intent(this, BindAliPayActivity::class.java)
                    startActivityForResult(intent, 103)
                }
            }
            R.id.btnIntegralDetail -> Router.open(this, "/OARUserInfoModule/integralDetailPage")
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runnable that shows one message on the TextSwitcher every delayTime milliseconds, reposting
     * itself after each switch.
     */
    class MessageTicker(
        private val activity: Activity,
        private val textSwitcher: TextSwitcher,
        private val delayTime: Int
    ) : Runnable {
        internal var index: Int = 0
        private var messages: List<String>? = null
        var paused: Boolean = false

        fun setMessages(newMessages: List<String>?) {
            // A null or empty list leaves the previous messages rotating, and while paused a new
            // list is dropped entirely rather than queued.
            if (newMessages.isNullOrEmpty() || paused) return
            messages = newMessages
            // cancel the pending rotation before starting again
            textSwitcher.removeCallbacks(this)
            run()
        }

        override fun run() {
            // Stops the loop once the activity is finishing or the switcher is detached, so the
            // posted callback ends instead of reposting forever.
            if (activity.isFinishing) {
                return
            }
            if (textSwitcher.parent == null) return

            // The index grows without bound and is reduced modulo the list size, so a new list of
            // a different length keeps rotating from the same counter; the list is never null here
            // because setMessages only runs this after storing a non-empty list.
            textSwitcher.setText(messages!![index++ % messages!!.size])
            textSwitcher.postDelayed(this, delayTime.toLong())
        }
    }

    /**
     * Builds the two TextViews the TextSwitcher alternates between: 15sp, centered, wrap-content.
     */
    class TextSwitcherFactory(private val context: Context) : ViewSwitcher.ViewFactory {
        override fun makeView(): View {
            val t = TextView(context)
            t.setTextSize(15f)
            t.setTextColor(ContextCompat.getColor(context, R.color.color_905B24))
            t.gravity = Gravity.CENTER
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            t.layoutParams = params
            return t
        }
    }

    private fun shareToWeChat() {
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.task_share)
        // Share time in seconds, sent with the inviter id in the mini program path.
        val stamp = System.currentTimeMillis() / 1000
        val inviteId = UserPrefs.getUserId(this)
        val path = "/pages/zhaofang/zhaofang?isShare=1&inviter_user_id=$inviteId&inviteTime=$stamp"
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")

        // 初始化一个 WXMiniProgramObject，填写小程序回调信息
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://rentals.example/" // 小程序加载地址，没有可用于兼容低版本，安卓也为必填
        miniProgramObj.miniprogramType = WeChatShare.getPlatformType(this) // 小程序类型
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始 ID
        miniProgramObj.path = path // 点击小程序时主页面锁路径

        // 初始化 WXMediaMessage，填写小程序标题封面等信息
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "这里房源多质量高，在找房的租客可以直接打电话"
        msg.description = "安居宝-中介找房神器"

        // WeChat rejects thumbnails above its size limit, so the image is compressed to at most
        // 128 KB.
        msg.thumbData = WeChatShare.compressToLimit(bitmap, 128 * 1024)

        //初始化 SendMessageToWX，填写需要发送的消息等配置
        val req = SendMessageToWX.Req()
        // Millisecond timestamp gives each request a distinct transaction id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

}
