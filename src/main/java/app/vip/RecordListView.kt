package app.vip

import app.presenter.PresenterLifecycle

interface RecordListView : PresenterLifecycle {

    /**
     * Paged record list filtered by type and month, optionally showing a loading dialog.
     */
    fun loadRecordList(page: Int, type: Int, yearMonth: String, showLoading: Boolean)
}
