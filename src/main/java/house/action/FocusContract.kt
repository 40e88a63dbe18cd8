package house.action

import app.presenter.PresenterLifecycle

/**
 * Contract for loading the list of focus locations.
 */
interface FocusContract : PresenterLifecycle {
    fun loadFocusLocation(params: HashMap<String, String>, showLoading: Boolean)
}
