package app.vip

import app.presenter.PresenterLifecycle

/**
 * Presenter contract of the evaluation list (EvaluationListActivity).
 */
interface EvaluationListPresenter : PresenterLifecycle {
    /**
     * Loads one page of evaluations; showLoading controls the loading dialog.
     */
    fun loadEvalList(page: Int, showLoading: Boolean)
}
