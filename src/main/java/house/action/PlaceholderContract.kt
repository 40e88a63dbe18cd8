package house.action

import app.presenter.PresenterLifecycle

/**
 * Marker contract with no calls beyond the lifecycle.
 */
interface PlaceholderContract : PresenterLifecycle
