package house.action

import app.presenter.PresenterLifecycle

interface HouseShareContract : PresenterLifecycle {
    /**
     * Unlike the other contracts, this one takes String-only parameter maps.
     */
    fun deleteCareConditions(params: HashMap<String, String>)

    fun loadShareData(houseId: String)

    fun downloadVideo(url: String, text: String?)

    /**
     * showLoading decides whether the loading indicator appears.
     */
    fun loadFocusDetail(params: HashMap<String, String>, showLoading: Boolean)
}
