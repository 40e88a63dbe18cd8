package clue

import app.presenter.PresenterLifecycle

/**
 * Lifecycle-only contract with no operations of its own.
 */
interface EmptyPresenterContract : PresenterLifecycle
