package app.tourists.presenter

import android.content.Context
import app.presenter.PresenterLifecycle

interface ClueChatContract : PresenterLifecycle {
    fun fetchVirtualMobile(context: Context, pushId: String?)
    fun checkVerificationCode(pushId: String, code:String)
    fun fetchDemandPushDetail(pushId: String)
    /**
     * type is handed back so the view knows which closing reason was sent.
     */
    fun operatorFeedback(params: Map<String, String>, type: String)
    fun operatorArrivePlace(pushId: String, lon: String, lat: String)
}
