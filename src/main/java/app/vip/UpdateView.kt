package app.vip

import app.presenter.PresenterLifecycle

/**
 * Reports an update result to the view with an optional toast text.
 */
interface UpdateView : PresenterLifecycle {
    /**
     * 通知结果
     *
     * @param flag
     * @param toastMsg
     */
    fun notifyResult(flag: String?, toastMsg: String?)
}
