package app.home2

import app.presenter.PresenterLifecycle

/**
 * Subdistrict house view interface.
 *
 * Inherits from PresenterLifecycle and provides subdistrict house search result display.
 */
interface SubdistrictHouseView : PresenterLifecycle {
    /**
     * Loads houses by subdistrict.
     */
    fun loadHousesBySubdistrict(subdistrictId: String, page: Int)
}
