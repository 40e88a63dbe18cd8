package app.vip

import app.presenter.PresenterLifecycle

/**
 * Presenter contract for paged wallet records filtered by type and month.
 */
interface WalletRecordView : PresenterLifecycle {

    /**
     * 获取钱包明细列表
     *
     * @param page
     * @param type
     * @param yearMonth
     * @param showLoading
     */
    fun loadWalletRecords(page: Int, type: Int, yearMonth: String, showLoading: Boolean)
}
