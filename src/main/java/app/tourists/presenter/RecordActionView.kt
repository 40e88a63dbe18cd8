package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * View contract for the results of remark, removal and rent-check actions.
 */
interface RecordActionView : PresenterLifecycle {
    fun showRemarkResult(record_id: String, remark: String, remark_label: String)

    fun showRecordRemoved(record_id: String)

    fun showRentChecked(rent_user_id: String, record_id: String)
}
