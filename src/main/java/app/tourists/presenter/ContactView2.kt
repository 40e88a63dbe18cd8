package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * View callbacks for a total count or an error message string.
 */
interface ContactView2 : PresenterLifecycle {

    fun showTotal(total: Int)

    fun showError(error: String)

}
