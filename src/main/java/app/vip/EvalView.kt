package app.vip

import app.presenter.PresenterLifecycle

/**
 * Presenter contract for fetching the evaluation list.
 */
interface EvalView : PresenterLifecycle {
    /**
     * 加载评价列表
     */
    fun loadEval()
}
