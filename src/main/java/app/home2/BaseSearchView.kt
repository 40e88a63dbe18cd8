package app.home2

import app.presenter.PresenterLifecycle

/**
 * Marker type for search views; it adds nothing to PresenterLifecycle.
 */
interface BaseSearchView : PresenterLifecycle
