package app.tourists.presenter

import app.presenter.PresenterLifecycle

interface RemarkActions : PresenterLifecycle {
    /**
     * The two clue lists load by params or by page; the other methods act on one record by its id.
     */
    fun fetchClueList(params: HashMap<String, Any>, showLoading: Boolean)
    fun fetchClueOrderList(page: Int, showLoading: Boolean)
    fun setClueTop(record_id: String)
    fun clueCall(rent_user_id: String, record_id: String)
    fun delClue(record_id: String, position: Int)
    fun saveRemark(record_id: String, remark: String, remark_label: String)
}
