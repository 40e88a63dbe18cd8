package app.vip

import app.presenter.PresenterLifecycle

interface MessageView : PresenterLifecycle {
    /**
     * Shows one message, marked as success or failure.
     */
    fun showMessage(message: String, success: Boolean)
    fun clearMessage()
}
