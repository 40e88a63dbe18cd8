package app.tourists.presenter

import app.presenter.PresenterLifecycle

interface ProgressContract : PresenterLifecycle {
    /**
     * Loads the call list for the expand page; showLoading decides whether loading shows.
     */
    fun fetchDdCallList(showLoading:Boolean)
}
