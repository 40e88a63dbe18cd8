package app.home2

import app.presenter.PresenterLifecycle

/**
 * Subdistrict search view interface.
 *
 * Inherits from PresenterLifecycle and provides subdistrict search result display.
 */
interface SubdistrictSearchView : PresenterLifecycle {
    /**
     * Searches subdistricts by keyword.
     */
    fun searchSubdistricts(page: Int, keyWord: String)
}
