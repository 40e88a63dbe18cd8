package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * @filename  PushDeleteView.kt
 */
interface PushDeleteView : PresenterLifecycle {
    /**
     * Fetches the detail of the push with this id.
     */
    fun fetchPushDetail(pushId: String)
}
