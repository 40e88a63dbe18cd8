package app.pay

import app.presenter.PresenterLifecycle

/**
 * Contract for loading the city list from the network or from the bundled raw copy.
 */
interface CityListContract : PresenterLifecycle {
    fun loadCityList()
    fun getCustomerGroupId()
    fun loadLocalCityList()
}
