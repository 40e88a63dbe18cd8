package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Declares nothing beyond PresenterLifecycle.
 */
interface ContractActions : PresenterLifecycle {

}
