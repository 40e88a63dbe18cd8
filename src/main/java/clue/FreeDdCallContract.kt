package clue

import app.presenter.PresenterLifecycle

/**
 * Two requests against the same view: one unlocks calls, the other loads the list with optional
 * loading UI.
 */
interface FreeDdCallContract : PresenterLifecycle {
    fun unlockDdCall(param: Map<String, String>)
    fun fetchFreeDdCallsWithLoading(param: Map<String, String>, showLoading: Boolean)
}
