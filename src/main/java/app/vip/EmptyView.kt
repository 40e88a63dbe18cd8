package app.vip

import app.presenter.PresenterLifecycle

/**
 * Marker contract with no calls beyond the presenter lifecycle.
 */
interface EmptyView : PresenterLifecycle
