package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Adds nothing beyond the presenter lifecycle.
 */
interface EmptyViewContract : PresenterLifecycle {
}
