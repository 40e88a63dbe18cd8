package app.home2

import app.presenter.PresenterLifecycle

/**
 * Marker type for home views; it adds nothing to PresenterLifecycle.
 */
interface BaseHomeView : PresenterLifecycle
