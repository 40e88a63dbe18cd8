package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Contract for submitting inquiry and tenant parameter maps.
 */
interface MapView2 : PresenterLifecycle {
    fun showInquiry(params: Map<String, Any>)

    fun showTenantInfo(params: Map<String, Any>)
}
