package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Contract for loading a page of an inquiry's houses and for sending houses, by parameter maps.
 */
interface MapView2 : PresenterLifecycle {
    fun fetchNeedHousePage(params: Map<String, Any>)

    fun submitSendHouse(params: Map<String, Any>)
}
