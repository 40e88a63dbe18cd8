package house.action

import app.presenter.PresenterLifecycle

/**
 * Each call only starts a request; results come back through the TraceListener callbacks.
 */
interface CallRecordContract : PresenterLifecycle {
    fun editHouseComment(map: HashMap<String, Any>)

    fun getLandMobile(params: HashMap<String, Any>)

    /**
     * visible decides whether the loading indicator may show, and then only for page 1.
     */
    fun refreshCallList(params: HashMap<String, Any>, visible: Boolean)
}
