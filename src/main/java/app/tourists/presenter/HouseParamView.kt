package app.tourists.presenter

import app.presenter.PresenterLifecycle

/**
 * Presenter contract for loading the clue list by a parameter map.
 */
interface HouseParamView : PresenterLifecycle {
    fun fetchClueList(params: HashMap<String, Any>)
}
