package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * View contract for requesting a page of clues.
 */
interface ClueListView : PresenterLifecycle {
    fun showClueList(page: Int, showLoading: Boolean)
}
