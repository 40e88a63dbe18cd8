package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * View contract for submitting house parameters as a map.
 */
interface HouseParamView : PresenterLifecycle {
    fun showHouseParams(params: HashMap<String, Any>)
}
