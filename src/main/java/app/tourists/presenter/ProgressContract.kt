package app.tourists.presenter

import app.presenter.PresenterLifecycle

interface ProgressContract : PresenterLifecycle {
    /**
     * Toggles a progress indicator.
     */
    fun setProgressVisible(show:Boolean)
}
