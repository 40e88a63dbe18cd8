package app.vip

import app.presenter.PresenterLifecycle

interface FlagView : PresenterLifecycle {
    /**
     * Stores one named boolean flag on the view.
     */
    fun setFlag(key: String, value: Boolean)
}
