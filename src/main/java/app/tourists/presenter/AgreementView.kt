package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * View contract for loading the agreement, optionally showing the loading indicator.
 */
interface AgreementView : PresenterLifecycle {
    fun showAgreement(showLoading: Boolean)
}
