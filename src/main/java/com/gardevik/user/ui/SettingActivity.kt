package com.gardevik.user.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import host.BaseUrlProvider
import app.navigation.Router
import app.navigation.SchemeRouter
import app.util2.StringUtil

import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.user.R

import kotlinx.android.synthetic.main.activity_setting.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置页
 */
class SettingActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Only a CommonBean with key "login_out" and value "1" refreshes the account row. Any other
     * event posted to this subscriber is ignored. MAIN mode is needed because the handler touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: Any) {
        if (event is CommonBean) {
            if (event.key == "login_out"&&event.value == "1") {
                if (StringUtil.isLoggedIn(this)) {
                    llUserAccount.visibility = View.VISIBLE
                } else {
                    llUserAccount.visibility = View.GONE
                }
            }
        }
    }

    /**
     * These are scheme URLs for SchemeRouter, not web links. Each web_url is a relative path with
     * a title passed to the web page.
     */
    companion object {
        // 隐私协议
        val privacyUrl = "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/privacy&title=隐私协议"
        // 服务协议
        val serviceUrl = "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/service&title=服务协议"
        // 客源广场服务协议
        val customerUrl = "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/customerprotocol&title=客源广场服务协议"
        // 账户与安全
        val logoutUrl = "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/userlogout&title=账号与安全"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llPrivateAgreement -> {
                SchemeRouter.getInstance().openUrl(this, privacyUrl)
            }
            R.id.llPrivateService -> {
                SchemeRouter.getInstance().openUrl(this, serviceUrl)
            }
            R.id.llUserService -> {
                SchemeRouter.getInstance().openUrl(this, customerUrl)
            }
            R.id.llUserAccount->{
                SchemeRouter.getInstance().openUrl(this, logoutUrl)
            }
            R.id.llPrivateSetting->{
                Router.open(this, "/OARMineModule/privateSetting")
            }
            R.id.llVersion->{
                Router.open(this, "/OARHouseModule/remindUpdatePage")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // This registration is paired with unregister in onDestroy. Without it, the destroyed
        // activity would keep receiving events and touching stale views.
        EventBus.getDefault().register(this)
        BltStatusBarManager(this).apply {
            applyStatusBarPadding(tool_bar)
        }
        BltStatusBarManager(this)
            .enableLightStatusBarCompat(this)
        val versionName = BaseUrlProvider(this).getVersionName()
        // The stored version name is prefixed, so "1.2.0" is shown as "V1.2.0".
        tvVersion.text = "V" + versionName
        llPrivateAgreement.setOnClickListener(this)
        llPrivateService.setOnClickListener(this)
        llUserService.setOnClickListener(this)
        llVersion.setOnClickListener(this)
        llUserAccount.setOnClickListener(this)
        llPrivateSetting.setOnClickListener(this)
        // This is the same login rule as in onCommonEvent. Keep both in step so the account row
        // looks the same at creation and after a logout event.
        if (StringUtil.isLoggedIn(this)) {
            llUserAccount.visibility = View.VISIBLE
        } else {
            llUserAccount.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
