package app.home2

import app.presenter.PresenterLifecycle

/**
 * Search screen presenter operations, bound to a presenter lifecycle.
 */
interface SearchContract : PresenterLifecycle {
    fun loadAds(type: String)
    fun searchHouses(keyWord: String)
}
