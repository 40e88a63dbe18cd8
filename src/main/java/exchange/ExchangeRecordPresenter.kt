package exchange

import app.presenter.PresenterLifecycle

/**
 * Loads one page of the user's exchange records; written from ExchangeRecordActivity's calls.
 */
interface ExchangeRecordPresenter : PresenterLifecycle {
    fun loadExchangeRecords(page: Int, showLoading: Boolean)
}
