package house.action

import app.presenter.PresenterLifecycle

interface HouseShareContract : PresenterLifecycle {
    /**
     * Unlike the other contracts, this one takes String-only parameter maps.
     */
    fun loadHouseInfo(params: HashMap<String, String>)

    fun loadShareData(houseId: String)

    fun downloadVideo(url: String, text: String?)

    /**
     * state reports the desired collect status and is passed back with the result.
     */
    fun setCollectStatus(params: HashMap<String, String>, state: Boolean)
}
