package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Presenter contract for requesting a page of the contract generation records.
 */
interface ClueListView : PresenterLifecycle {
    fun fetchContractGenerationRecord(page: Int, showLoading: Boolean)
}
