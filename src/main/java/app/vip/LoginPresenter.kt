package app.vip

import app.presenter.BasePresenter
import app.refresh.Refreshable
import app.user.api.UserApi
import app.util2.CityUtils
import app.util2.MapUtils
import app.user.view.LoginVipView
import network.api.ApiConfig

class LoginPresenter(val v: LoginVipView) : BasePresenter<Refreshable>(v), LoginView {
    override fun loadVipCheckInfo() {
        // Sends an empty parameter map; the check needs no input.
        ApiConfig.getApiRetrofit().
        create(UserApi::class.java)
            .checkVipLogin(HashMap())
            .compose(bindToLifecycle())
            .subscribe(LoginVipCheckCallback(this, getActivity2()))
    }

    override fun loginWithSms(phone: String, code: String) {
        val map = HashMap<String, Any>()
        map["mobile"] = phone
        map["smsCode"] = code
        map["loginType"] = "1"
        map["type"] = "1"
        // The current city name is sent as the registration city for accounts created by this
        // login.
        val cityName = CityUtils.getCurrentCityName()
        map["register_city"] = cityName
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
            .login(map)
            .compose(bindToLifecycle())
            .subscribe(LoginCallback(this, getActivity2()))
    }

    override fun checkVipStatus(checkId: String) {
        val map = HashMap<String, Any>()
        map["check_id"] = checkId
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
            .checkUserAuthStatus(map)
            .compose(bindToLifecycle())
            .subscribe(LoginVipStatusCallback(this, getActivity2()))
    }

    /**
     * putIfValid drops entries it judges invalid, so a null phone, or the blank ticket and randstr
     * used when no verification is needed, can be left out of the request.
     */
    override fun requestSmsCode(phone: String?, ticket: String, randstr: String){
        val paramMap = HashMap<String, Any>()
        MapUtils.putIfValid(paramMap, "mobile", phone)
        MapUtils.putIfValid(paramMap, "channel", "官网")
        MapUtils.putIfValid(paramMap, "type", "1")
        MapUtils.putIfValid(paramMap, "ticket", ticket)
        MapUtils.putIfValid(paramMap, "randstr", randstr)
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .sendSmsCode(paramMap)
                .compose(bindToLifecycle())
                .subscribe(SmsCodeCallback(this, getActivity2()))
    }

    /**
     * Resets the push device bound to the user; it is called when setting the push alias returns
     * 6017.
     */
    fun resetPushDevice(userId: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["user_id"] = userId
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
            .resetJpushDevice(map)
            .compose(bindToLifecycle())
            .subscribe(TokenCallback(getActivity2()))
    }

    /**
     * Fetches a verification URL first; LoginVerifyCallback then either requests the SMS code
     * directly or after the verification dialog supplies a ticket.
     */
    override fun checkLoginVerify(phone: String) {
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
            .getVerifyUrl()
            .compose(bindToLifecycle())
            .subscribe(LoginVerifyCallback(this, phone, getActivity2()))
    }
}
