package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Tips are loaded and the house need submitted through the same presenter lifecycle.
 */
interface TipsContract : PresenterLifecycle {
    // 加载提示
    fun loadTips()
    // 提交参数
    fun submitNeed(params: Map<String, Any>)
}
