package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Presenter contract for loading a page of my customers, filtered by nickname when one is given.
 */
interface ClueActionView : PresenterLifecycle {
    fun fetchMyCustomerList(page: Int, nickName: String?, showLoading: Boolean)
}
