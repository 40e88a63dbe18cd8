package app.vip

import app.presenter.PresenterLifecycle

/**
 * Login flow: verify check, SMS code request, SMS login and VIP status polling.
 */
interface LoginView : PresenterLifecycle {
    fun loadVipCheckInfo()
    fun loginWithSms(phone: String, code: String)
    fun checkVipStatus(checkId: String)
    fun requestSmsCode(phone: String?, ticket: String, randstr: String)
    fun checkLoginVerify(phone: String)
}
