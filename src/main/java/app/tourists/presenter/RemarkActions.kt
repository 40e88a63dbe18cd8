package app.tourists.presenter

import app.presenter.PresenterLifecycle

interface RemarkActions : PresenterLifecycle {
    /**
     * Map-based list load; the other methods act on one record by id or key.
     */
    fun loadWithMap(params: HashMap<String, Any>, isLoadMore: Boolean)
    fun loadPageList(page: Int, isLoadMore: Boolean)
    fun loadByKey(key: String)
    fun updateStatus(id: String, talk: String)
    fun updateLevel(id: String, level: Int)
    fun saveRemark(record_id: String, remark: String, remark_label: String)
}
