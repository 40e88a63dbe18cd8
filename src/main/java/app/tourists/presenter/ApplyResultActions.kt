package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Fetch-only contract for the approval result.
 */
interface ApplyResultActions : PresenterLifecycle {

    fun requestApplyResult()
}
