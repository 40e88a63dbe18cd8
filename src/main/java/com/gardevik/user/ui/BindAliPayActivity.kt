package com.gardevik.user.ui

import android.os.Bundle
import android.view.View
import app.pay.alipay.AlipayAuthManager
import app.api.ApiService
import com.elvalio.baseui.toast.ToastUtil
import com.noober.background.view.BLTextView
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R
import com.gardevik.user.entity.TaskCenterEntity
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.api.ApiConfig
import net.bravelin.LoadingObserver
import app.vip.EmptyPresenter
import app.vip.EmptyView
import app.user.view.UserStateView

/**
 * One button both binds and unbinds. It chooses by whether aliPayInfo (the "alipay_info" extra,
 * cleared on unbinding) carries a non-null ali_nickname.
 */
class BindAliPayActivity : BaseMvpActivity<EmptyView>(), UserStateView,
    View.OnClickListener {
    @JvmField
    var aliPayInfo: TaskCenterEntity.AliPayInfo? = null
    override fun getLayoutId() = R.layout.activity_bind_ali_pay
    override fun createPresenter() = EmptyPresenter(this)
    override fun refresh() {

    }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    /**
     * 唤起支付宝授权
     */
    fun authorizeAlipay() {
        AlipayAuthManager.startAlipayAuth(this, object : AlipayAuthManager.AuthCallback {
            override fun onAuthSuccess(userId: String, openId: String, authCode: String?) {
                // Without an auth code nothing is sent to the server and no message is shown.
                if (null == authCode) {
                    return
                }
                ApiConfig.getApiRetrofit().create(ApiService::class.java).bindAlipay(authCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this@BindAliPayActivity.bindToLifecycle())
                    .subscribe(object : LoadingObserver<String>(this@BindAliPayActivity) {
                        override fun onFailure(resp: CommonResp<String>?) {
                            super.onFailure(resp)
                            ToastUtil.showError(resp?.msg)
                        }

                        override fun onData(t: String?) {
                            super.onData(t)
                            // Tells subscribers of "refresh_task_center" that binding changed.
                            EventBus.getDefault()
                                .post(CommonBean("refresh_task_center", "1"))

                            // RESULT_OK lets the caller know a binding was made before this screen
                            // closes.
                            setResult(RESULT_OK)
                            finish()
                        }
                    })
            }

            override fun onAuthFailed(msg: String?) {
                ToastUtil.showError("绑定失败")
            }
        })
    }

    /**
     * 解绑支付宝
     */
    fun unbindAlipay() {
        ApiConfig.getApiRetrofit().create(ApiService::class.java).unBindAlipay()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this@BindAliPayActivity.bindToLifecycle())
            .subscribe(object : LoadingObserver<String>(this@BindAliPayActivity) {
                override fun onFailure(resp: CommonResp<String>?) {
                    super.onFailure(resp)
                    ToastUtil.showError(resp?.msg)
                }

                override fun onData(t: String?) {
                    super.onData(t)
                    aliPayInfo = null
                    EventBus.getDefault()
                        .post(CommonBean("refresh_task_center", "1"))
                    // After unbinding, the screen stays open and authorization starts again so
                    // another account can be bound.
                    restartAuthorize(this@BindAliPayActivity)
                }
            })
    }

    fun initView() {
        findViewById<BLTextView>(R.id.btnConfirm).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnConfirm -> {
                // 按钮点击事件
                if (null != aliPayInfo) {
                    if (null != aliPayInfo?.ali_nickname) {
                        // 不为空，表示已经绑定支付宝，修改为解绑
                        unbindAlipay()
                        return
                    }
                }
                // 为空，表示未绑定支付宝，跳转授权绑定
                authorizeAlipay()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is optional. Without it aliPayInfo stays null and the button always goes to
        // authorization.
        if (null != intent?.getSerializableExtra("alipay_info")) {
            aliPayInfo = intent?.getSerializableExtra("alipay_info") as TaskCenterEntity.AliPayInfo
        }

        initView()
    }

    companion object {
        /**
         * 跳转授权重试
         */
        @JvmStatic
        fun restartAuthorize(bindAliPayActivity: BindAliPayActivity) {
            // Only restarts the Alipay authorization flow on the given instance.
            bindAliPayActivity.authorizeAlipay()
        }
    }


}
