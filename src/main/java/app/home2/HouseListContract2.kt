package app.home2

import app.presenter.PresenterLifecycle

/**
 * Presenter operations for the house list screen, bound to a presenter lifecycle.
 */
interface HouseListContract2 : PresenterLifecycle {
    /**
     * Implementations may modify params before sending it.
     */
    fun loadHouseList(params: MutableMap<String, Any>, showLoading: Boolean, checkLastPage: Boolean)

    fun getShareId(houseId: String)

    fun downloadVideo(url: String, title: String?)

    fun loadAds(type: String)

    fun loadRecommendList(params: Map<String, Any>)
}
