package app.vip

import app.presenter.PresenterLifecycle

/**
 * Hands the screenshot of a moment-share task in for review.
 */
interface UpdateView : PresenterLifecycle {
    /**
     * 提交分享任务截图
     *
     * @param shareId
     * @param photoUrl
     */
    fun shareTaskWechat(shareId: String?, photoUrl: String?)
}
