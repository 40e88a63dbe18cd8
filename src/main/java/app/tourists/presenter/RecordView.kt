package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * View contract for record actions: parameters, remarks, deletion, rent-user checks and record
 * details.
 */
interface RecordView : PresenterLifecycle {
    fun showRecordParams(params: HashMap<String, Any>, type: Int)

    fun showRemarkAdded(record_id: String, remark: String, remark_label: String)

    fun showRecordDeleted(record_id: String)

    fun showRentUserChecked(rent_user_id: String, record_id: String)

    fun showRecordDetail(record_id: String, level: Int)
}
