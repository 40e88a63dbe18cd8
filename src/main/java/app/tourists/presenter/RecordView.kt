package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Presenter contract for the clue records: the clue list, remark edits, pinning, the number to call
 * and deletion.
 */
interface RecordView : PresenterLifecycle {
    fun fetchClueList(params: HashMap<String, Any>, page: Int)

    fun editRemark(record_id: String, remark: String, remark_label: String)

    fun setClueTop(record_id: String)

    fun clueCall(rent_user_id: String, record_id: String)

    fun delClue(record_id: String, position: Int)
}
