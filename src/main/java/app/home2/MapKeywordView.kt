package app.home2

import app.presenter.PresenterLifecycle
import callbacks.ActionCallback

/**
 * Year-end activity presenter interface.
 *
 * Inherits from PresenterLifecycle and provides the year-end activity requests.
 */
interface MapKeywordView : PresenterLifecycle {
    /**
     * Opens the year-end red envelope.
     */
    fun openRedEnvelope()

    /**
     * Fetches the landlord's mobile number for the year-end activity.
     */
    fun getYearEndLandlordMobile(landlordUserId: String?)

    /**
     * Fetches the new-year activity; the callback is passed on as given for the loading state.
     */
    fun getNewYearActivity(loadingStatus: ActionCallback)
}
