package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Presenter contract for the search history: clearing it, saving a search and loading the list.
 */
interface ClueView : PresenterLifecycle {
    fun clearHistory()

    fun saveHistory(history: String)

    fun loadHistory()
}
