package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Presenter contract for fetching a house's landlord number and paging the house list.
 */
interface HouseContactView : PresenterLifecycle {
    fun fetchLandMobile(houseId: String)

    fun fetchInquiryHouseList(page: Int, showLoading: Boolean)
}
