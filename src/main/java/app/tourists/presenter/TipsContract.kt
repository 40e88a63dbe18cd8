package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Tips are loaded and filter parameters submitted through the same presenter lifecycle.
 */
interface TipsContract : PresenterLifecycle {
    // 加载提示
    fun loadTips()
    // 提交参数
    fun submitFilter(params: Map<String, Any>)
}
