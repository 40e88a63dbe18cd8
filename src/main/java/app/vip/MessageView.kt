package app.vip

import app.presenter.PresenterLifecycle

interface MessageView : PresenterLifecycle {
    /**
     * Withdraws the amount from the wallet; flag decides whether the loading dialog shows.
     */
    fun withdrawWallet(withdrawalAmount: String, flag: Boolean)
    fun loadTaskDetail()
}
