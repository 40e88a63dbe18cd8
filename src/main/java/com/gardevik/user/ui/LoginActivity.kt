package com.gardevik.user.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import app.user.api.UserApi

import org.greenrobot.eventbus.EventBus

import com.elvalio.baseui.toast.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.LoginVipCheckInfo
import com.gardevik.base.entity.LoginVipCheckStatusInfo
import com.gardevik.base.entity.UserEntity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.user.R

import app.user.view.LoginVipView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_login.*

import app.vip.LoginPresenter
import app.vip.LoginView

import app.navigation.Router

import network.api.ApiConfig

import session.UserSession

import app.util2.AppPrefs
import app.util2.EnvSwitcher
import app.util2.GsonUtils
import app.util2.LoadingDialogs
import app.util2.StringUtil

import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Login screen driven by SMS code; after user info arrives a VIP check decides whether login
 * completes, needs face verification, or is rejected.
 */
class LoginActivity : BaseMvpActivity<LoginView>(), LoginVipView,
    View.OnClickListener {

    override fun createPresenter(): LoginView = LoginPresenter(this)

    override fun getLayoutId() = R.layout.activity_login

    override fun showLoginVipCheck(loginVipCheckInfo: LoginVipCheckInfo?) {
        if (loginVipCheckInfo != null) {
            // Any status other than "0", "1" or "2" leaves the stored session in place with no
            // message and no navigation.
            when (loginVipCheckInfo.check_status) {
                "0" -> {
                    val bunde = Bundle()
                    bunde.putString("showTips", "0")
                    bunde.putString("forResult", "1")
                    bunde.putString("source", "3")
                    bunde.putString("checkId", loginVipCheckInfo.check_id)
                    // Only a RESULT_OK return re-checks status with the same check_id; cancelling
                    // leaves the user on this screen with the session still stored.
                    Router.openActivityForCallback(this, "/OARHouseModule/signContractVerifiedPage", bunde) { resultCode, _ ->
                        //认证结果
                        if (resultCode == Activity.RESULT_OK) {
                            presenter.checkVipStatus(loginVipCheckInfo.check_id)
                        }
                    }
                }
                "1" -> {
                    //直接去登陆
                    onLoginSuccess()
                }
                "2" -> {
                    ToastUtil.showNormal(loginVipCheckInfo.msg ?: "")
                    AppPrefs.putString("user_info", "")
                    UserSession.clearSession(this)
                    AppPrefs.putBoolean("pre_access_user_info", false)
                }
            }
        }
    }

    /**
     * A null response or any face_status other than "1" is treated as a failed verification and
     * logs the user out.
     */
    override fun showLoginVipStatus(loginVipCheckStatusInfo: LoginVipCheckStatusInfo?) {
        if (loginVipCheckStatusInfo?.face_status == "1") {
            onLoginSuccess()
        } else {
            AppPrefs.putString("user_info", "")
            UserSession.clearSession(this)
            AppPrefs.putBoolean("pre_access_user_info", false)
            ToastUtil.showNormal(
                if (loginVipCheckStatusInfo?.msg.isNullOrEmpty()) "实名认证不符,不支持登录" else loginVipCheckStatusInfo?.msg
            )
        }
    }

    /**
     * authType 1 means the code was sent: the countdown starts only then, but focus always moves
     * to the code box.
     */
    override fun showSmsCodeSent(authType: Int, msg: String?) {
        if (authType == 1) {
            ToastUtil.showSuccess(msg)
            tv_login_sms_code.startCountDown()
        }
        et_verify_code.requestFocus()
    }

    private var newMainlandNotified = false

    /**
     * Order matters: the session is stored before the VIP check so the presenter can use it; every
     * failure path below clears these same three values. A null userInfo throws here.
     */
    override fun showUserInfo(userInfo: UserEntity?) {
        AppPrefs.putString("user_info", GsonUtils.getGson().toJson(userInfo))
        UserSession.saveSession(this, userInfo!!)
        AppPrefs.putBoolean("pre_access_user_info", true)
        presenter.loadVipCheckInfo()
    }

    /**
     * The first-login flag is read before anything else is written so the topic switch event below
     * fires only once per install.
     */
    private fun onLoginSuccess() {
        AppPrefs.putBoolean("pre_access_user_info", false)
        val isFirstLogin = AppPrefs.getString2("is_first_login")
        EventBus.getDefault().post(CommonBean("login_in", "1"))
        // The result is set before finish(), which hands it to the caller.
        setResult(Activity.RESULT_OK)
        val bundle = intent.extras
        // The bundle is forwarded whole, including next_page_path; removing the key afterwards
        // changes only the local copy.
        if (bundle != null && StringUtil.isNotEmpty(bundle.getString("next_page_path"))) {
            Router.openWithBundle(this, bundle.getString("next_page_path"), bundle)
            bundle.remove("next_page_path")
            finish()
        } else {
            finish()
        }
        EventBus.getDefault().post(CommonBean("refresh_clue_index_num", "1"))
        EventBus.getDefault().post(CommonBean("refresh_auth_status", "1"))
        EventBus.getDefault().post(CommonBean("refresh_message_fragemnt", "1"))
        EventBus.getDefault().post(CommonBean("refresh_location_fragment", "1"))
        // Any stored value other than "1", including a missing one, counts as a first login.
        if (isFirstLogin != "1") {
            AppPrefs.putString("is_first_login", "1")
            EventBus.getDefault().post(CommonBean("switch_topic_fragemnt", "1"))
        }
    }

    override fun refresh() {
    }


    private fun initView() {
        tv_login_sms_code.setOnClickListener(this)
        btn_login.setOnClickListener(this)
        tv_contact_service.setOnClickListener(this)
        tv_login_protocol.setOnClickListener(this)

        cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            cbAgree.setBackgroundResource(
                if (isChecked) R.drawable.ic_red_checked else R.drawable.ic_gray_uncheck
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        // Watches btn_login's own text, so the button colour reacts both to its label and to the
        // code box.
        btn_login.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                refreshLoginButton()
            }

        })
        et_verify_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                refreshLoginButton()
            }

        })
    }

    /**
     * Colour is cosmetic only; onClick repeats the phone, code and agreement checks itself.
     */
    private fun refreshLoginButton() {
        if (btn_login.text.toString().isNotEmpty() && et_verify_code.text.toString().isNotEmpty()) {
            btn_login.setSolidColorRes(R.color.red_ff3e33)
        } else {
            btn_login.setSolidColorRes(R.color.color_80FF3E33)
        }
    }

    @SuppressLint("CheckResult")
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_login_sms_code -> {
                // Trimming with it <= ' ' strips all ASCII control characters and spaces, matching
                // Java's String.trim.
                val phone = et_phone.text.toString().trim { it <= ' ' }
                if (StringUtil.isPhoneNumber(phone)) {
                    presenter.checkLoginVerify(phone)
                } else {
                    ToastUtil.showWarning("请输入正确的手机号")
                }

            }

            // Each early return tracks the click itself because the shared tracking call at the
            // end is skipped.
            R.id.btn_login -> {
                val phone = et_phone.text.toString().trim { it <= ' ' }
                val verifyCode = et_verify_code.text.toString().trim { it <= ' ' }
                if (!StringUtil.isPhoneNumber(phone)) {
                    ToastUtil.showWarning("请输入正确的手机号")
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.showWarning("请输入正确的验证码")
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                if (!cbAgree.isChecked) {
                    ToastUtil.showWarning("请勾选出个房服务协议")
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                presenter.loginWithSms(phone, verifyCode)
            }

            R.id.btn_login2 -> {
                val phoneNumber = et_phone.text.toString().trim { it <= ' ' }
                // Phone numbers not exactly 11 characters long are ignored silently, with no
                // toast.
                if (phoneNumber.length != 11) {
                    // Do not trigger the request here.
                } else {
                    val progressDialog = LoadingDialogs.createLoadingDialog(this)
                    progressDialog.show()
                    // The loading dialog stays open until SmsCodeAutoFillCallback reports a value
                    // or an error.
                    ApiConfig.getApiRetrofit().create(UserApi::class.java)
                        .queryVerifyCode(phoneNumber).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SmsCodeAutoFillCallback(progressDialog, this))
                }
            }

            // Only the CALL_PHONE result is acted on; a denial shows a toast instead of dialling.
            R.id.tv_contact_service -> {
                // 电话
                RxPermissions(this).requestEach(android.Manifest.permission.CALL_PHONE)
                    .filter { it.name == android.Manifest.permission.CALL_PHONE }.subscribe { per ->
                        if (per.granted) {
                            dialServicePhone()
                        } else {
                            ToastUtil.showWarning("请先允许电话权限")
                        }
                    }
            }

            R.id.tv_login_protocol -> {
                val bundle = Bundle()
                bundle.putString("title", "服务协议")
                bundle.putString(
                    "web_url", ApiConfig.getResolvedBaseUrl() + "m/realtorwell/service"
                )
                Router.openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 拨打电话
     */
    private fun dialServicePhone() {
        // ACTION_CALL dials straight away, which is why the CALL_PHONE permission is requested
        // before this.
        if (StringUtil.isValid("13800000000")) {
            val uri = Uri.parse("tel:" + "13800000000")
            val it = Intent(Intent.ACTION_CALL)
            it.data = uri
            startActivity(it)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(tool_bar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    /**
     * initViews must run before initView so the toolbar padding is set before listeners are
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initView()
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val trigger = s?.toString()
                // newMainlandNotified is never set, so every edit that leaves exactly this text
                // adds the entry again.
                if (trigger == "2253888378" && !newMainlandNotified) {
                    ToastUtil.showNormal("右下角出现了新大陆")
                    EnvSwitcher.addFloatingEntry(this@LoginActivity, false)
                }
            }
        })
    }
}
