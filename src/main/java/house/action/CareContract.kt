package house.action

import app.presenter.PresenterLifecycle

/**
 * Contract for the care screen: area data, focus detail and care conditions.
 */
interface CareContract : PresenterLifecycle {
    fun loadSubwayList() //获取地铁线路
    fun loadCityAreas()
    fun loadFocusDetail(params: HashMap<String, String>)
    fun loadCareConditions(params: HashMap<String, Any>)
}
