package house.action

import app.presenter.PresenterLifecycle
import retrofit2.http.FieldMap

/**
 * Contract for the appointment house list, landlord calls and check-in.
 */
interface HouseContract : PresenterLifecycle {
    fun connectMobile(params_map: Map<String, Any>)
    fun loadHouseList(params: HashMap<String, Any>, inCrease: Boolean)
    /**
     * houseId is not sent; it is returned to the view so it can match the result to a row.
     */
    fun clockIn(@FieldMap params: Map<String, Any>, houseId: String)
}
