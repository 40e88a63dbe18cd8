package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Presenter contract for one clue record: its detail, its remark and the number to call.
 */
interface RecordActionView : PresenterLifecycle {
    fun editRemark(record_id: String, remark: String, remark_label: String)

    fun fetchClueDetail(record_id: String)

    fun clueCall(rent_user_id: String, record_id: String)
}
