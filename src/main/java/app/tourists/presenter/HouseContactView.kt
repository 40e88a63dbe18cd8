package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * View contract for fetching a house's contact and paging the house list.
 */
interface HouseContactView : PresenterLifecycle {
    fun showHouseContact(houseId: String)

    fun showHouseList(page: Int, showLoading: Boolean)
}
