package app.home2

import app.presenter.PresenterLifecycle

/**
 * Contract for a first search and for loading further pages, both driven by a mutable parameter
 * map.
 */
interface HouseListContract : PresenterLifecycle {
    fun searchHouses(params: MutableMap<String, Any>)
    fun loadMoreHouses(params: MutableMap<String, Any>)
}
