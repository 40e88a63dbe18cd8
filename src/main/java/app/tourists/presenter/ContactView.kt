package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Marker view contract that adds nothing to PresenterLifecycle.
 */
interface ContactView : PresenterLifecycle
