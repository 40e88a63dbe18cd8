package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Presenter contract for the push list: grabbing a push and loading a page of pushes.
 */
interface ContactView2 : PresenterLifecycle {

    fun fetchPushList(page: Int)

    fun grabPush(pushId: String)

}
