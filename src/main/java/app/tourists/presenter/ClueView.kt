package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * View contract for clearing clues and showing a message or the empty state.
 */
interface ClueView : PresenterLifecycle {
    fun deleteAll()

    fun showClueMessage(message: String)

    fun showClueEmpty()
}
