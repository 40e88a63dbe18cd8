package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Deleting a need and loading a page of needs or inquiries.
 */
interface NeedListContract : PresenterLifecycle {
    // 删除需求
    fun deleteNeed(needId: String)
    // 加载我的需求或者收到的询问
    fun loadNeedList(page: Int, type: Int, show: Boolean)
}
