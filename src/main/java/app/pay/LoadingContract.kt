package app.pay

import app.presenter.PresenterLifecycle

/**
 * Marker contract for the loading presenter; it adds nothing beyond the lifecycle.
 */
interface LoadingContract : PresenterLifecycle {
}
