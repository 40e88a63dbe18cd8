package app.tourists.presenter

import android.content.Context
import app.presenter.PresenterLifecycle

interface ClueChatContract : PresenterLifecycle {
    fun showToast(context: Context, message: String?)
    fun onSubmitted(pushId: String, code:String)
    fun onPushDeleted(d: String)
    /**
     * params are handed back so the view knows what was sent.
     */
    fun onChatSent(params: Map<String, String>, message: String)
    fun onClueResult(message: String,callBackTag: String,request: String)
}
