package com.gardevik.tourists.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivityPayBinding
import app.ui.common.LoadingStatusController
import app.tourists.api.TouristsService
import app.util2.AppPrefs
import app.util2.GsonUtils
import app.util2.ImageLoader
import app.util2.LoadingDialogs
import app.util2.WeChatShare
import app.util2.awaitCommonResp
import alipay.AliPayClient
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.PayChannelEntity
import com.gardevik.base.entity.SignEntity
import com.gardevik.base.entity.WxPayEntity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.PayStatusEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import host.BaseUrlProvider
import network.api.ApiConfig
import org.json.JSONObject

class PayActivity : AppCompatActivity(), ViewLookup by CachedViewLookup() {
    private lateinit var binding: ActivityPayBinding

    private var orderId: String? = null
    private var source = "4"

    private val loadingView = LoadingStatusController()
    private var pendingStatusQuery = false

    private val channelAdapter = PayChannelAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(BltStatusBarManager(this)){
            applyStatusBarPadding(binding.toolbar)
            enableLightStatusBar(this@PayActivity)
        }

        orderId = intent.getStringExtra("orderId")
        // A missing or empty "source" falls back to "4"; the value is sent with every request on
        // this page.
        source = intent.getStringExtra("source") ?: "4"
        if (source.isEmpty()) {
            source = "4"
        }

        // With no order id the page stays in its initial state: no adapter, retry handler or load
        // is set up.
        if (orderId.isNullOrEmpty()) {
            return
        }

        // The retry action on the error state reloads both the channels and the order detail.
        loadingView.bindTargetView(binding.llContent) {
            loadData()
        }

        binding.rvPayChannels.adapter = channelAdapter
        channelAdapter.setOnItemClickListener { adapter, view, position -> onChannelItemClick(adapter, view, position) }

        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Cleared before querying so that a later resume, such as returning from the loading
        // dialog or another screen, does not query again for the same payment.
        if (pendingStatusQuery) {
            pendingStatusQuery = false
            queryPayStatus()
        }
    }

    private fun onChannelItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val payEntity = channelAdapter.getItem(position) ?: return
        submitPayChannel(payEntity)
    }

    private fun submitPayChannel(payEntity: PayChannelEntity.PayEntity) {
        val params = mutableMapOf<String, String>().apply {
            put("source", source)
            put("order_id", orderId ?: "")
            put("pay_method", payEntity.id)
            // Each submission asks for a payment at the original price.
            put("is_pay_origin_price", "1")
        }

        val apiService = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
        lifecycleScope.launch {
            val loadingDialog =
                LoadingDialogs.createLoadingDialogWithText(this@PayActivity, "请求中...")
            loadingDialog.show()

            val resp = apiService.fetchPaySign(params).awaitCommonResp()
            loadingDialog.dismiss()

            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }

            // A successful response with no result ends the flow silently, with no payment
            // started.
            val signEntity = resp.result ?: return@launch
            startPaymentFor(payEntity.process_mode, signEntity)
        }
    }

    private fun startPaymentFor(processMode: String, signEntity: SignEntity) {
        // Any other process_mode is ignored, and no payment is started.
        when (processMode) {
            "3" -> {
                // 支付宝支付，回调状态为 1 时查询支付状态
                val alipay = GsonUtils.getGson().fromJson(
                    signEntity.sign,
                    SignEntity.AlipaySign::class.java
                )
                // The callback queries the server only when status is 1; any other status leaves
                // the page open with no query.
                AliPayClient.getInstance().pay(this, alipay.sign) { status ->
                    if (status == 1) {
                        queryPayStatus()
                    }
                }
            }

            "4" -> {
                // 微信 App 支付，返回页面后由 onResume 查询支付状态
                pendingStatusQuery = true
                launchWeChatPay(signEntity)
            }

            "12" -> {
                // 拉起微信小程序支付，返回页面后由 onResume 查询支付状态
                pendingStatusQuery = true
                launchMiniProgram(signEntity.sign)
            }
        }
    }

    private fun launchMiniProgram(sign: String?) {
        val req = WXLaunchMiniProgram.Req().apply {
            // JSONObject throws on a null or malformed sign, and getString throws if "userName" or
            // "path" is missing.
            val miniprogram = JSONObject(sign)
            this.userName = miniprogram.getString("userName")
            this.path = miniprogram.getString("path")

            // Environment 0 selects the release mini program and 2 selects preview; every other
            // value falls back to the test build.
            this.miniprogramType = when(BaseUrlProvider(this@PayActivity).getMiniProgramType()) {
                0 -> WXLaunchMiniProgram.Req
                    .MINIPTOGRAM_TYPE_RELEASE
                2 -> WXLaunchMiniProgram.Req
                    .MINIPROGRAM_TYPE_PREVIEW
                else -> WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
            }
        }
        WeChatShare.launchMiniProgram(this, req)
    }

    // ==================== 微信支付 ====================

    private fun launchWeChatPay(s: SignEntity) {
        val wxPayEntity = GsonUtils.getGson().fromJson(s.sign, WxPayEntity::class.java)
        // The app id is stored so that code handling the WeChat result outside this activity can
        // read it back.
        AppPrefs.putString("wx_appId", wxPayEntity.appid)

        val msgApi = WXAPIFactory.createWXAPI(this, wxPayEntity.appid, true)
        msgApi.registerApp(wxPayEntity.appid)
        msgApi.sendReq(PayReq().apply {
            appId = wxPayEntity.appid
            partnerId = wxPayEntity.mch_id
            prepayId = wxPayEntity.prepay_id
            nonceStr = wxPayEntity.nonce_str
            timeStamp = wxPayEntity.time_stamp
            packageValue = wxPayEntity.packageValue
            sign = wxPayEntity.sign
        })
    }

    /**
     * 查询支付状态，支付成功后关闭页面。
     */
    private fun queryPayStatus() {
        lifecycleScope.launch {
            val apiService = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            val loadingDialog =
                LoadingDialogs.createLoadingDialogWithText(this@PayActivity, "查询中...")
            loadingDialog.show()

            val resp = fetchPayStatus(apiService)
            loadingDialog.dismiss()

            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }

            // Only pay_status "1" counts as paid; any other status keeps the page open so the user
            // can try again.
            if (resp.result?.pay_status == "1") {
                setResult(Activity.RESULT_OK)
                ToastUtil.showNormal("支付成功，请等待后台审核")
                finish()
            }
        }
    }

    /**
     * 获取支付状态：最多请求 3 次，失败后间隔 1s 重试
     */
    private suspend fun fetchPayStatus(apiService: TouristsService): CommonResp<PayStatusEntity> {
        var payStatusResp: CommonResp<PayStatusEntity>? = null
        var times = 0
        // Up to three calls; only a transport failure (non-null throwable) is retried, after a 1s
        // pause. A response with a non-zero code still ends the loop at once and is returned as
        // is.
        while (times < 3) {
            val params = mutableMapOf<String, String>().apply {
                put("order_id", orderId ?: "")
                put("source", source)
            }
            payStatusResp = apiService.fetchOrderPayStatus(params).awaitCommonResp()
            if (payStatusResp.throwable == null) {
                break
            }
            times++
            delay(1000L)
        }
        // The loop body always runs at least once, so payStatusResp is set here; after three
        // failures the last failed response is returned.
        return payStatusResp!!
    }

    // ==================== 数据加载 ====================

    /**
     * 加载支付渠道及订单详情
     */
    private fun loadData() {
        lifecycleScope.launch {
            // 1. 展示加载状态
            loadingView.showLoading()

            // 2. 并行请求支付渠道
            val apiService = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            // The channel request starts at once and runs while the detail request is awaited, so
            // both load in parallel.
            val channelDeferred = async {
                apiService.fetchPayChannel(
                    source,
                    orderId
                ).awaitCommonResp()
            }

            // 3. 获取订单详情
            val detailResp = apiService.fetchPayDetail(source, orderId).awaitCommonResp()
            if (detailResp.code != 0) {
                loadingView.showError()
                // On a detail failure the channel request is cancelled, because its result would
                // never be used.
                channelDeferred.cancel()
                return@launch
            }

            val channelResp = channelDeferred.await()
            // result may still be null with code 0; the title is then blank and the amount shows
            // as "0元".
            val detailResult = detailResp.result

            // 4. 校验支付渠道返回码
            if (channelResp.code != 0) {
                loadingView.showError()
                return@launch
            }

            // 5. 所有数据加载成功：展示页面
            loadingView.showContent() // 隐藏loading，展示内容区
            channelAdapter.setNewData(channelResp.result?.channel_list)
            binding.tvTitleText.text = detailResult?.title
            binding.tvAmount.text = "${detailResult?.amount ?: "0"}元"
        }
    }

    class PayChannelAdapter :
        BaseQuickAdapter<PayChannelEntity.PayEntity, BaseViewHolder>(R.layout.item_pay_activity_channel) {
        override fun convert(helper: BaseViewHolder, item: PayChannelEntity.PayEntity) {
            // The divider is hidden under the last row only, so the list does not end with a
            // trailing line.
            val isLast = helper.bindingAdapterPosition == data.lastIndex
            helper
                .setVisible(R.id.viewDivider, !isLast)
                .setText(R.id.text1, item.channel_name)

            val icon = helper.getView<ImageView>(R.id.icon)
            ImageLoader.loadUrl(icon.context, item.icon, icon)
        }
    }
}
