package app.vip

import app.presenter.PresenterLifecycle

interface FlagView : PresenterLifecycle {
    /**
     * Loads the task list of one entrance; the flag decides whether the loading view shows.
     */
    fun loadTaskList(entrance: String, flag: Boolean)
}
