package house.action

import app.presenter.PresenterLifecycle

interface HouseCollectContract : PresenterLifecycle {
    fun editHouseComment(params: HashMap<String, Any>)

    fun getLandMobile(params: HashMap<String, Any>)

    /**
     * visible controls the loading indicator for the first page only.
     */
    fun loadCollectHouseList(params: HashMap<String, Any>, visible: Boolean)

    /**
     * state is passed back unchanged in onCollectCancelled, so callers can tell which toggle
     * completed.
     */
    fun cancelCollect(params: HashMap<String, Any>, state: Boolean)

    fun loadShareData(houseId: String)

    fun downloadVideo(url: String, text: String?)

}
