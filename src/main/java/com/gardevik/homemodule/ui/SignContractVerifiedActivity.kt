package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.view.PayView
import host.BaseUrlProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import app.home2.HouseOrderPresenter
import app.home2.HouseOrderView
import app.navigation.Router
import alipay.AliPayClient
import app.util2.AppPrefs
import app.util2.WeChatShare
import app.util2.GsonUtils.getGson
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.toast.ToastUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.SignEntity
import com.gardevik.base.entity.WxPayEntity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.SignPayChannelAdapter
import com.gardevik.homemodule.bean.PayChannelBean
import com.gardevik.homemodule.bean.PayChannelInfo
import com.gardevik.homemodule.bean.PrePayResultBean
import com.gardevik.homemodule.bean.RealNameAuthUrlBean
import com.gardevik.homemodule.bean.SubmitOrderResultBean
import com.gardevik.homemodule.bean.UserStatusBean
import kotlinx.android.synthetic.main.activity_sign_contract_verified.*
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class SignContractVerifiedActivity :
    BaseMvpActivity<HouseOrderView>(), View.OnClickListener, PayView {

    //签约实名认证： 房东状态：0（未实名认证） 1（实名认证成功）2（实名认证中） 3（实名认证失败）
    private var forResult: String? = ""
    private var source: String? = ""
    private var houseId: String? = null
    private var checkId: String = ""
    private var showTips = true

    override fun getLayoutId() = R.layout.activity_sign_contract_verified

    public override fun createPresenter() = HouseOrderPresenter(this)

    override fun refresh() {

    }

    /**
     * Both fields must be non-empty. The button turns red when input is complete and grey
     * otherwise, and each call repeats this colour update.
     */
    private fun validateRealNameInput(): Boolean {
        if (etCard.text.toString().isNotEmpty()
            && etName.text.toString().isNotEmpty()
        ) {
            tvVerified.setSolidColorRes(R.color.red_ff3e33)
            return true
        } else {
            tvVerified.setSolidColorRes(R.color.color_cccccc)
            return false
        }
    }

    private fun submitRealNameAuth() {
        val params = HashMap<String, Any>()
        params["name"] = etName.text.toString()
        params["idcard"] = etCard.text.toString()
        // The card type is always sent as "0". check_id is included only when the caller supplied
        // one.
        params["card_type"] = "0"
        if (checkId.isNotEmpty()) {
            params["check_id"] = checkId
        }
        // The reply to this request returns through the PayView callbacks, not through a return
        // value here.
        presenter.getRealNameAuthUrl(params)
    }

    private fun launchWxMiniProgram(json: String) {
        val launchMiniProgramReq = WXLaunchMiniProgram.Req()
        val jsonObject = JSONObject(json)
        // 小程序原始id，在微信平台申请的小程序账号详情页中查看，以gh_开头（每个小程序有自己的原始ID，应用之间没有关联性）
        launchMiniProgramReq.userName = jsonObject.getString("userName")
        // 拉起小程序页面的路径，不填默认拉起小程序首页，路径校验规则和小程序码一致不支持带参数的路径，传参需要使用小程序码功能，最大长度1024个字符。
        launchMiniProgramReq.path = jsonObject.getString("path")
        // 拉起正式版，测试版或体验版0:正式版；1:测试版；2:体验版
        launchMiniProgramReq.miniprogramType = when (BaseUrlProvider(this).getMiniProgramType()) {
            0 -> {
                WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            }
            1 -> {
                WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
            }
            2 -> {
                WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
            }
            else -> {
                WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
            }
        }
        WeChatShare.launchMiniProgram(this, launchMiniProgramReq)
    }

    override fun showRealNameAuthUrl(data: RealNameAuthUrlBean) {
        // 跳H5
        if (!TextUtils.isEmpty(data.url)) {
            val bundle = Bundle()
            bundle.putString("web_url", data.url)
            // When the web page returns, the status is checked again with autoHandle true, so a
            // successful verification goes straight on to closing or paying without a prompt.
            Router.openActivityForCallback(this, "/OARWebModule/generalWebViewPage", bundle
            ) { _: Int, _: Intent? ->
                presenter.fetchUserStatus(
                    source,
                    houseId,
                    true
                )
            }
        }

    }

    override fun showPrePayResult(payMode: String, data: PrePayResultBean) {
        dispatchPayResult(payMode, data)
    }

    override fun showPayChannel(channel: PayChannelInfo, order: SubmitOrderResultBean) {
        // The first channel is preselected, so paying without tapping a row uses list[0].
        // checkItem is captured by both listeners, and a row tap replaces it.
        var checkItem: PayChannelBean? = channel.list?.get(0)
        val v = LayoutInflater.from(this).inflate(R.layout.dialog_pay_channel, null)
        val btsDlg = BottomSheetDialogFx(this)
        btsDlg.setContentView(v)
        val rlPayChannel = v.findViewById<RecyclerView>(R.id.rl_pay_channel)
        v.findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            if (checkItem != null) {
                val params = HashMap<String, Any>()
                if (order.order_id != null) {
                    params["order_id"] = order.order_id!!
                }
                // The bill type is fixed at "110" for every payment made from this sheet.
                params["bill_type"] = "110"
                params["pay_method"] = checkItem!!.id!!
                // process_mode decides how dispatchPayResult handles the prepay reply: "12" opens
                // the mini program, "4" starts a WeChat Pay request and "3" starts Alipay.
                presenter.payOrder(checkItem!!.process_mode!!, params)
                btsDlg.dismiss()
            }

        }
        val adapter = SignPayChannelAdapter()
        adapter.bindToRecyclerView(rlPayChannel)
        adapter.setNewData(channel.list)
        adapter.setOnItemChildClickListener { _, _, position ->
            val orgDatas = adapter.data
            val checkedData = orgDatas[position]
            checkItem = checkedData
            // Tapping the row that is already checked changes only checkItem. Tapping another row
            // clears every flag and sets this one, so exactly one row is checked at a time.
            if (!checkedData.is_check) {
                for (payChannelBean in orgDatas) {
                    payChannelBean.is_check = false
                }
                checkItem!!.is_check = true
                adapter.notifyDataSetChanged()
            }
        }


        btsDlg.show()
    }


    /**
     * The status codes are "0" not verified, "1" verified, "2" in progress and "3" failed. Any
     * other value leaves the screen unchanged.
     */
    override fun showPayStatus(autoHandle: Boolean, data: UserStatusBean) {
        when (data.package_auth_status) {
            "0" -> {
                layoutFail.visibility = View.GONE
                layoutRule.visibility = View.VISIBLE //显示规则请头
            }
            "2" -> {
                //关闭页面
                EventBus.getDefault().post(CommonBean("refresh_sign_contract_status", "0"))
                finish()
            }
            "3" -> {
                layoutFail.visibility = View.VISIBLE  //显示失败页面
                layoutRule.visibility = View.GONE
                return
            }
            "1" -> {
                // autoHandle is true only for the check made after returning from the verification
                // web page.
                if (autoHandle) {
                    // A caller that asked for a result gets RESULT_OK. When source is "2", the
                    // screen closes without going through the payment step. Both paths post status
                    // "1" first, so listeners refresh before the screen closes.
                    if (forResult == "1") {
                        EventBus.getDefault().post(CommonBean("refresh_sign_contract_status", "1"))
                        setResult(Activity.RESULT_OK)
                        finish()
                        return
                    } else if (source == "2") {
                        EventBus.getDefault().post(CommonBean("refresh_sign_contract_status", "1"))
                        finish()
                        return
                    }
                    // An is_need_pay value of "1" or "2" starts the order flow: submitOrder, then
                    // getPayChannelList, then the channel sheet, then payOrder. Any other value
                    // counts as finished.
                    when (data.`is_need_pay`) {
                        "1", "2" -> {
                            presenter.submitOrder()
                        }
                        else -> {
                            EventBus.getDefault().post(CommonBean("refresh_sign_contract_status", "1"))
                            finish()
                        }
                    }
                } else {
                    val dialog = BltMessageDialog()
                    dialog.setTitle("提示")
                    dialog.setMessage("您已实名认证成功，是否需要重新认证？")
                    dialog.setStyle(2)
                    dialog.setConfirmText("重新认证")
                    dialog.setCancelable(false)
                    dialog.setSelectListener { _, which ->
                        dialog.dismissSafely()
                        // Button index 0 is treated as the confirm button ("重新认证"), so it reopens
                        // the form. Any other choice closes the screen.
                        if (which == BltMessageDialog.CLICK_CONFIRM) {
                            layoutFail.visibility = View.GONE
                            layoutRule.visibility = View.VISIBLE //显示规则请头
                        } else {
                            finish()
                        }
                    }
                    dialog.showDialog(supportFragmentManager)
                }

            }
        }
    }


    private fun initView() {
        tvStatusDesc.visibility = if (showTips) View.VISIBLE else View.GONE
        etCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateRealNameInput()
            }
        })
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateRealNameInput()
            }
        })
        tvVerified.setOnClickListener(this)
        tvConfirmAgain.setOnClickListener(this)
        ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.tvVerified) {
            if (validateRealNameInput()) {
                submitRealNameAuth()
            } else {
                ToastUtil.showError("所填信息不能为空")
            }
        } else if (view?.id == R.id.tvConfirmAgain) {
            layoutFail.visibility = View.GONE
            layoutRule.visibility = View.VISIBLE //显示规则请头
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forResult = intent.getStringExtra("forResult")
        source = intent.getStringExtra("source")
        houseId = intent.getStringExtra("houseId")
        houseId = intent.getStringExtra("houseId")
        // A missing checkId becomes empty, so submitRealNameAuth leaves the check_id key out.
        checkId = intent.getStringExtra("checkId") ?: ""
        // The tips show unless showTips is exactly "0", and a missing extra also shows them.
        showTips = intent.getStringExtra("showTips") != "0"
        BltStatusBarManager(this).applyStatusBarPadding(clToolbar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this@SignContractVerifiedActivity)
        // The activity registers here and unregisters in onDestroy so that events stop reaching a
        // destroyed screen.
        EventBus.getDefault().register(this)
        initView()
        // Posting to the content view defers the reminder dialog until after the first layout
        // pass, so the fragment manager can show it. Dismissing it by any route starts the status
        // check with autoHandle false.
        findViewById<View>(android.R.id.content).post {
            //弹出认证弹框，关闭后刷新认证状态
            val dialog = BltOperationDialog()
            dialog.setTitle("实名认证提醒")
            dialog.setCloseVisible(false)
            dialog.setMessage(
                "为了响应平台信息安全和进一步提升用户体验的要求，即日起我们将只向已完成实名认证的" +
                        "中介提供房东的手机号码。这一措施旨在保证房东信息得到充分保护，" +
                        "易租家承诺将尽最大努力保护您提交的个人信息的保密性。所有提供的信息仅用于认证目的，" +
                        "并将严格遵守相关法律法规。\n" +
                        "请您尽快完成实名认证，这样您将能够继续使用平台，并直接联系房东获取房源信息。\n" +
                        "如果您在认证过程中遇到任何问题或需要进一步的帮助，请随时联系我们的客服团队。"
            )
            dialog.setStyle(1)
            dialog.setButtonOrientation(1)
            dialog.setOperator1Text("去认证")
            dialog.setCancelable(false)
            dialog.setSelectListener { _, _ ->
                dialog.dismissSafely()
            }
            // This check passes false, so a user who is already verified is asked whether to
            // verify again instead of being moved on automatically.
            dialog.setDismissListener { presenter.fetchUserStatus(source, houseId, false) }
            dialog.showDialog(supportFragmentManager)
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * This receives pay_succ events posted elsewhere, such as after the WeChat Pay callback,
     * because the WeChat paths here only send a request and never finish the screen themselves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySucceed(event: CommonBean) {
        if (event.key == "pay_succ") {
            EventBus.getDefault().post(CommonBean("refresh_sign_contract_status", "1"))
            finish()
        }
    }

    fun dispatchPayResult(pay_mode: String, data: PrePayResultBean) {
        when (pay_mode) {
            "12" -> launchWxMiniProgram(data.sign!!)
            "4" -> launchWxPay(data)
            "3" -> {
                val aliPaySign =
                    getGson().fromJson(data.sign, SignEntity.AlipaySign::class.java)
                // Only status 1 is handled. On any other status the screen stays open so the user
                // can try again.
                AliPayClient.getInstance()
                    .pay(this@SignContractVerifiedActivity, aliPaySign.sign) { status ->
                        if (status == 1) { //成功
                            EventBus.getDefault().post(CommonBean("ali_pay_status", "1"))
                            ToastUtil.showSuccess("支付成功")
                            EventBus.getDefault()
                                .post(CommonBean("refresh_sign_contract_status", "1"))
                            finish()
                        }
                    }
            }
        }
    }

    override fun showSubmitOrder(data: SubmitOrderResultBean) {
        presenter.getPayChannelList(data)
    }

    private fun launchWxPay(bean: PrePayResultBean) {
        val wxPaySign =
            getGson().fromJson(bean.sign, WxPayEntity::class.java)
        //这里缓存一份WxAppId
        AppPrefs.putString("wx_appId", wxPaySign.appid)
        val wxapi = WXAPIFactory.createWXAPI(this, wxPaySign.appid, true)
        val req: PayReq = PayReq()
        req.appId = wxPaySign.appid
        req.partnerId = wxPaySign.mch_id //商户号
        req.prepayId = wxPaySign.prepay_id //预支付交易会话ID
        req.nonceStr = wxPaySign.nonce_str //随机字符串
        req.timeStamp = wxPaySign.time_stamp //时间戳
        req.packageValue = wxPaySign.packageValue
        req.sign = wxPaySign.sign
        // registerApp runs before sendReq because the WeChat SDK sends requests only for an app
        // that has been registered.
        wxapi.registerApp(wxPaySign.appid)
        wxapi.sendReq(req)
    }

}
