package app.tourists.presenter

import app.presenter.PresenterLifecycle

interface ClueOperationView : PresenterLifecycle {
    /**
     * top_level is the record's pinned state before the toggle; it goes back to the view.
     */
    fun setClueTopType(record_id: String, top_level: String)
    fun editRemark(record_id: String, remark: String, remark_label: String)
    fun editRenterName(record_id: String, name: String)
    /**
     * Loads a page of the grabbed clues; page goes back to the view with the result.
     */
    fun fetchRobbedImClueList(isLoadMore: Boolean, page: Int)

}
