package com.gardevik.hire.main.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import com.gardevik.base.utils.RichTextHelper
import com.gardevik.hire.R

import app.util2.ImmersiveUtil

import network.api.ApiConfig

/**
 * Bottom dialog showing the policy text with two links; the host decides what agree and deny do
 * through the callbacks, and the dialog never dismisses itself.
 */
class PrivatePolicyDialog(context: Context) : Dialog(context, R.style.BottomSheetDialogFx),
    View.OnClickListener {

    private lateinit var tvDenied: View
    private lateinit var tvContent: TextView
    private lateinit var tvAgree: View
    private var agreeCallback: ((PrivatePolicyDialog) -> Unit)? = null
    private var denyCallback: ((PrivatePolicyDialog) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_privite_policy)
        ImmersiveUtil.applyImmersive(window)
        tvDenied = findViewById(R.id.tvDenied)
        tvContent = findViewById(R.id.tvContent)
        tvAgree = findViewById(R.id.tvAgree)

        // Back key and outside taps cannot close it, so the user must press agree or deny.
        setCancelable(false)

        tvDenied.setOnClickListener(this)
        tvAgree.setOnClickListener(this)

        // The text is trimmed by its "|" margin, then the two link spans are appended after the
        // body, so the clickable titles sit at the end rather than in the first sentence.
        val richTextHelper = RichTextHelper.createFromText(
            context,
            """请充分阅读并理解《用户服务协议》和《隐私政策》。
                |
                |1.在仅浏览时，为保障服务所需，我们会申请系统权限收集设备信息、日志信息，用于信息推送和安全风控，并申请存储权限，用于下载房源信息及缓存相关文件。
                |
                |2.为了基于你所在的位置向你推荐相关房源信息，实现地图找房功能、在你的个人主页显示会访问您的位置信息。若您不希望我们访问您的位置信息，您可以拒绝或取消授权。
                |
                |3.为帮助你在APP中拨打看房或投诉电话或其他咨询热线，我们可能会申请拨打电话权限，该权限不会收集隐私信息，且仅在你使用前述功能时使用。
                |
                |4.为了实现线索分润功能，我们可能需要您主动提供身份信息，手机号码，银行账户，以及个人面部生物特征值等个人敏感信息，若您拒绝提供，可能无法实现该功能，但不影响其他功能的实现。
                |
                |5.通讯录、麦克风、相册权限不会默认开启，等敏感权限均不会默认开启，只有经过明示授权才会为实现功能或服务时使用，你均可以拒绝且不影响你继续使用出个房。""".trimMargin()
        ).appendText("《用户服务协议》")
            .setForegroundColorRes(R.color.red_ff3e33)
            .setClickListener { onUserAgreementClick(it) }
            .appendText("《隐私政策》")
            .setForegroundColorRes(R.color.red_ff3e33)
            .setClickListener { onPrivacyClick(it) }

        richTextHelper.applyTo(tvContent)
    }

    /**
     *  点击《用户服务协议》
     */
    private fun onUserAgreementClick(view: View) {
        val url = "${ApiConfig.baseUrl}m/realtorwell/service?pageFrom=3"
        val intent = Intent(context, UserAgreementBrowserActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "用户服务协议")
        context.startActivity(intent)
    }

    /**
     *  点击《隐私政策》
     */
    private fun onPrivacyClick(view: View) {
        val url = "${ApiConfig.baseUrl}m/realtorwell/privacy?pageFrom=3"
        val intent = Intent(context, UserAgreementBrowserActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "隐私政策")
        context.startActivity(intent)
    }

    /**
     * Returns this so agree and deny can be chained before show(); null clears the callback.
     */
    fun setOnAgree(agreeCallback: ((PrivatePolicyDialog) -> Unit)?): PrivatePolicyDialog {
        this.agreeCallback = agreeCallback
        return this
    }


    fun setOnDeny(denyCallback: ((PrivatePolicyDialog) -> Unit)?): PrivatePolicyDialog {
        this.denyCallback = denyCallback
        return this
    }


    /**
     * Clicks are told apart by view identity; with no callback set, a click does nothing and the
     * dialog stays open.
     */
    override fun onClick(v: View) {
        if (v == tvAgree) {
            agreeCallback?.invoke(this)
        } else if (v == tvDenied) {
            denyCallback?.invoke(this)
        }
    }
}
