package com.gardevik.hire.main.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.util2.WeChatShare
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup

class OpenWechatActivity: AppCompatActivity(), ViewLookup {

    private val viewDelegate = CachedViewLookup()

    private fun launchMiniProgram(userName: String, path: String) {
        // The same app id must be used for createWXAPI and registerApp, or WeChat will reject the
        // request.
        val wxApi = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID")
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        val mReq = WXLaunchMiniProgram.Req()

        mReq.userName = userName
        mReq.path = path
        // The mini program type (release, test or preview) comes from WeChatShare, so the build
        // setting decides which version opens.
        mReq.miniprogramType = WeChatShare.getMiniProgramType(this)
        wxApi.sendReq(mReq)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(intent) {
            val userName = getStringExtra("miniProgramUserName")
            val path = getStringExtra("miniProgramPath")
            // The launch is skipped when either extra is missing, but the activity still finishes,
            // so it never shows a screen.
            if (!userName.isNullOrEmpty() && !path.isNullOrEmpty()) {
                launchMiniProgram(userName, path)
            }
        }
        finish()
    }

    override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return viewDelegate.findView(owner, id) as? T
    }
}
