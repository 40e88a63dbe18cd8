package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * @filename  PushDeleteView.kt
 */
interface PushDeleteView : PresenterLifecycle {
    /**
     * Called with the id of the deleted push.
     */
    fun onPushDeleted(d: String)
}
