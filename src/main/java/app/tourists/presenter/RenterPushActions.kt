package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Actions for the push look list and for submitting a renter's mobile number.
 */
interface RenterPushActions : PresenterLifecycle {

    fun submitRenterMobile(pushId: String, renterMobile: String)

    fun loadPushList(page: Int,isLoadMore: Boolean)
}
