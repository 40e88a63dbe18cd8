package com.gardevik.homemodule.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home2.RentOrderPresenter
import app.home2.RentOrderView
import app.navigation.Router
import app.util2.AppPrefs
import app.util2.GsonUtils.getGson
import app.util2.WeChatShare
import api.view.PayResultView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.view.BLTextView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.SignEntity
import com.gardevik.base.entity.WxPayEntity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.SignContractRuleAdapter
import com.gardevik.homemodule.adapter.SignPayChannelAdapter
import com.gardevik.homemodule.bean.PayChannelBean
import com.gardevik.homemodule.bean.PayChannelInfo
import com.gardevik.homemodule.bean.PrePayResultBean
import com.gardevik.homemodule.bean.SubmitOrderResultBean
import com.gardevik.homemodule.bean.UserStatusBean
import home.filter.ContractRuleProvider
import host.BaseUrlProvider
import alipay.AliPayClient
import network.api.ApiConfig
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class SignContractActivity : BaseMvpActivity<RentOrderView>(), PayResultView {

    lateinit var incRule: View
    lateinit var incStatus: View
    lateinit var tvStatusConfirm: TextView
    lateinit var ivBack: View
    var userStatus: UserStatusBean? = null

    /** 是否在回到Activity时自动刷新用户状态 */
    var needRefreshOnResume = false

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_contract
    }

    override fun createPresenter(): RentOrderPresenter {
        return RentOrderPresenter(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = findViewById<View>(R.id.clToolbar)
        tvStatusConfirm = findViewById(R.id.tvStatusConfirm)
        ivBack = findViewById(R.id.ivBack)
        incRule = findViewById(R.id.incRule)
        incStatus = findViewById(R.id.incStatus)
        // The status bar padding is applied to the toolbar so its content sits below the status
        // bar.
        BltStatusBarManager(this).applyStatusBarPadding(view)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
        // Registered here and unregistered in onDestroy, so the bus does not keep a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this)
        initView()
        // The first status fetch starts only after initView has set the listeners and the views
        // exist.
        presenter.fetchUserStatus()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after one refresh, so later resumes do not fetch again until another
        // mini program launch sets it.
        if (this.needRefreshOnResume) {
            presenter.fetchUserStatus()
            this.needRefreshOnResume = false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showUserStatus(data: UserStatusBean) {
        // The status is kept so that startSigning can decide what the confirm button does.
        userStatus = data
        data.is_close_auth = "0"
        data.package_auth_status = "0"
        // When the account is closed, only the closed notice is shown and the method returns
        // early.
        if (data.is_close_auth == "1") {
            incRule.visibility = View.GONE
            incStatus.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.ic_sign_contract_close)
            findViewById<MediumBoldTextView>(R.id.tvStatusTitle).text = "您已被封闭合作签单权限"
            findViewById<TextView>(R.id.tvStatusDesc).visibility = View.INVISIBLE
            tvStatusConfirm.visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tvTips).visibility = View.INVISIBLE
            return
        }
        // "0" and "3" both show the rule list. "2" shows the pending-review screen. Any other
        // value leaves the views as they were.
        when (data.package_auth_status) {
            "0", "3" -> {
                incRule.visibility = View.VISIBLE
                incStatus.visibility = View.GONE
            }

            "1" -> {
                // "1" and "2" both ask for payment and differ only in the title. "0" means the
                // deposit is paid and offers to publish listings.
                when (data.is_need_pay) {
                    "0" -> {
                        incRule.visibility = View.GONE
                        incStatus.visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.ic_sign_contract_paid)
                        findViewById<MediumBoldTextView>(R.id.tvStatusTitle).text = "真房保证金已支付"
                        findViewById<TextView>(R.id.tvStatusDesc).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvStatusDesc).text = "本次仅保障10间，超过10间需再次支付"
                        tvStatusConfirm.visibility = View.VISIBLE
                        tvStatusConfirm.text = "去发真房源"
                        findViewById<TextView>(R.id.tvTips).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvTips).text = "房源发布后在【我的房源】-【合作签单房源】里查看"
                    }

                    "1" -> {
                        incRule.visibility = View.GONE
                        incStatus.visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.ic_sign_contract_again)
                        findViewById<MediumBoldTextView>(R.id.tvStatusTitle).text = "需支付保证金"
                        findViewById<TextView>(R.id.tvStatusDesc).visibility = View.INVISIBLE
                        tvStatusConfirm.visibility = View.VISIBLE
                        tvStatusConfirm.text = "支付保证金"
                        findViewById<TextView>(R.id.tvTips).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvTips).text =
                            "房源发布后在【我的房源】-【合作签单房源】里查看"
                    }

                    "2" -> {
                        incRule.visibility = View.GONE
                        incStatus.visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.ic_sign_contract_again)
                        findViewById<MediumBoldTextView>(R.id.tvStatusTitle).text =
                            "您发布的真房源已超过10间\n需再次支付保证金"
                        findViewById<TextView>(R.id.tvStatusDesc).visibility = View.INVISIBLE
                        tvStatusConfirm.visibility = View.VISIBLE
                        tvStatusConfirm.text = "支付保证金"
                        findViewById<TextView>(R.id.tvTips).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvTips).text =
                            "房源发布后在【我的房源】-【合作签单房源】里查看"
                    }
                }
            }

            "2" -> {
                incRule.visibility = View.GONE
                incStatus.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.ic_sign_contract_loading)
                findViewById<MediumBoldTextView>(R.id.tvStatusTitle).text = "审核中，请耐心等待"
                findViewById<TextView>(R.id.tvStatusDesc).visibility = View.INVISIBLE
                tvStatusConfirm.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvTips).visibility = View.INVISIBLE
            }
        }
    }

    override fun showPrePayResult(payMode: String, data: PrePayResultBean) {
        // The pay route comes from the prepay result's own process_mode, not the payMode argument.
        // The channel picked in the dialog only reaches the server through payOrder.
        dispatchPay(data.process_mode!!, data)
    }

    override fun showSubmitOrder(data: SubmitOrderResultBean) {
        presenter.getPayChannelList(data)
    }

    /**
     * Nothing is reloaded here. Status updates arrive through fetchUserStatus.
     */
    override fun refresh() {
    }

    fun initView() {
        val rules = ContractRuleProvider.getContractRules()
        val adapter = SignContractRuleAdapter(rules)
        findViewById<RecyclerView>(R.id.rvRule).setLayoutManager(
            LinearLayoutManager(
                this
            )
        )
        findViewById<RecyclerView>(R.id.rvRule).setAdapter(adapter)
        findViewById<BLTextView>(R.id.tvRuleConfirm).setOnClickListener {
            val bundle = Bundle()
            // The source value tells the verification page where it was opened from.
            bundle.putString("source", "1")
            Router.openWithBundle(this@SignContractActivity, "/OARHouseModule/signContractVerifiedPage", bundle)
        }
        tvStatusConfirm.setOnClickListener { startSigning() }
        ivBack.setOnClickListener { finish() }
    }

    fun startSigning() {
        // Taps do nothing until the first status response has arrived.
        val status = userStatus ?: return
        // A closed account cannot start signing, even though the confirm button is hidden in that
        // state.
        if (status.is_close_auth == "1") return
        // Only status "1" leads anywhere. Other statuses show the rule page or a waiting screen
        // instead.
        if (status.package_auth_status == "1") {
            if (status.is_need_pay == "1") {
                // 需要支付保证金
                presenter.submitOrder()
            } else if (status.is_need_pay == "2") {
                // 需要再次支付保证金
                presenter.submitOrder()
            } else {
                // 保证金已支付，打开发布真房源的网页
                val bundle = Bundle()
                // The web page address is built on the resolved base URL, so it follows the
                // current environment.
                bundle.putString("web_url", ApiConfig.getResolvedBaseUrl() + "m/realtorwell/cluepunch?signing=1&need_location=0")
                Router.openWithBundle(
                    this@SignContractActivity,
                    "/OARWebModule/generalWebViewPage",
                    bundle
                )
            }
        }
    }

    /**
     * 显示支付渠道
     * */
    override fun showPayChannel(channel: PayChannelInfo, order: SubmitOrderResultBean) {
        var selectPayChannel: PayChannelBean? = channel.list?.get(0) // 默认选中第一个渠道
        val shareView = LayoutInflater.from(this@SignContractActivity)
            .inflate(R.layout.dialog_pay_channel, null)
        val bottomSheetDialog = BottomSheetDialogFx(this@SignContractActivity)
        bottomSheetDialog.setContentView(shareView)
        val rlPayChannel = shareView.findViewById<RecyclerView>(R.id.rl_pay_channel)
        shareView.findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            // No channel is selected when the list is null. In that case the pay button does
            // nothing.
            val payBean = selectPayChannel ?: return@setOnClickListener
            val params = HashMap<String, Any>()
            // order_id is sent only when the order has one. The other parameters are always sent.
            order.order_id?.let { params["order_id"] =it }
            params["bill_type"] = "110"
            params["pay_method"] = payBean.id!!
            presenter.payOrder(payBean.process_mode!!, params)
            // The dialog closes right after the request is sent, before any result comes back.
            bottomSheetDialog.dismiss()
        }
        val channelAdapter = SignPayChannelAdapter()
        channelAdapter.bindToRecyclerView(rlPayChannel)
        channelAdapter.setNewData(channel.list)
        channelAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val data = channelAdapter.getData()
            // The selection is updated on every tap, even a repeat tap. So the pay button always
            // uses the last tapped channel.
            selectPayChannel = data[position]
            // Tapping the channel that is already checked changes nothing on screen. Tapping
            // another one unchecks every item and then checks only that one, so exactly one
            // channel stays checked.
            if (!data[position].is_check) {
                for (mBean in data) {
                    mBean.is_check = false
                }
                selectPayChannel!!.is_check = true
                channelAdapter.notifyDataSetChanged()
            }
        }
        bottomSheetDialog.show()
    }

    fun dispatchPay(payMode: String, data: PrePayResultBean) {
        when (payMode) {
            "3" -> {
                val sign = getGson().fromJson(data.sign, SignEntity.AlipaySign::class.java)
                // Only a result of 1 counts as success. Any other value just returns with no toast
                // and no status refresh.
                AliPayClient.getInstance().pay(this, sign.sign) { pay: Int ->
                    if (pay == 1) {
                        // The success is also posted on the bus so other subscribers can react to
                        // an Alipay payment.
                        EventBus.getDefault().post(CommonBean("ali_pay_status", "1"))
                        ToastUtil.showSuccess("支付成功")
                        presenter.fetchUserStatus()
                    }
                }
            }
            "4" -> launchWxPay(data)
            "12" -> {
                launchMiniProgram(data.sign!!)
                // The mini program runs outside this app and sends no result back here. This flag
                // makes onResume fetch the user status once when the user comes back.
                needRefreshOnResume = true
            }
        }
    }

    fun launchWxPay(data: PrePayResultBean) {
        val wxEntity: WxPayEntity = getGson().fromJson(data.sign, WxPayEntity::class.java)
        // The appid from the server response is saved to preferences so it can be read outside
        // this activity.
        AppPrefs.putString("wx_appId", wxEntity.appid)
        val api: IWXAPI = WXAPIFactory.createWXAPI(this@SignContractActivity, wxEntity.appid, true)
        val pay = PayReq()
        pay.appId = wxEntity.appid
        pay.partnerId = wxEntity.mch_id
        pay.prepayId = wxEntity.prepay_id
        pay.nonceStr = wxEntity.nonce_str
        pay.timeStamp = wxEntity.time_stamp
        pay.packageValue = wxEntity.packageValue
        pay.sign = wxEntity.sign
        // The app is registered with the same appid as the request before the request is sent.
        api.registerApp(wxEntity.appid)
        api.sendReq(pay)
    }

    /**
     * The handler runs on the main thread because it leads to view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: CommonBean) {
        // Both a payment success and an explicit refresh request reload the status. The screen is
        // then rebuilt in showUserStatus.
        if (event.key == "pay_succ" || event.key == "refresh_sign_contract_status") {
            presenter.fetchUserStatus()
        }
    }

    fun launchMiniProgram(rawSign: String) {
        val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
        val root: JSONObject = JSONObject(rawSign)
        req.userName = root.getString("userName")
        req.path = root.getString("path")
        // Environment type 0 maps to mini program type 0 and 2 maps to 2. Every other value,
        // including unknown ones, falls back to 1.
        req.miniprogramType = when (BaseUrlProvider(this).getMiniProgramType()) {
            0 -> 0
            2 -> 2
            else -> 1
        }
        WeChatShare.launchMiniProgram(this, req)
    }
}
