package app.pay

import app.presenter.PresenterLifecycle

/**
 * Marker contract for the start-up presenter; it adds nothing beyond the lifecycle.
 */
interface StartUpContract : PresenterLifecycle {
}
