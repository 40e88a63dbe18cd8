package app.home2

import app.presenter.PresenterLifecycle
import callbacks.ActionCallback

/**
 * Map keyword search view interface.
 *
 * Inherits from PresenterLifecycle and provides map keyword search result display.
 */
interface MapKeywordView : PresenterLifecycle {
    /**
     * Refreshes the map view.
     */
    fun refreshMap()

    /**
     * Shows keyword search results.
     */
    fun showKeyword(landlordUserId: String?)

    /**
     * The callback is passed on as given when the filter dialog is shown.
     */
    fun showFilterDialog(loadingStatus: ActionCallback)
}
