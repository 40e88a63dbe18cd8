package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Presenter contract for loading the agreement list, optionally showing the loading indicator.
 */
interface AgreementView : PresenterLifecycle {
    fun fetchProtocolList(showLoading: Boolean)
}
