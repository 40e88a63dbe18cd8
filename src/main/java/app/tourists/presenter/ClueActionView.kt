package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * View contract for reporting a clue action result as a code, a message and a flag.
 */
interface ClueActionView : PresenterLifecycle {
    fun showActionResult(code: Int, message: String?, flag: Boolean)
}
