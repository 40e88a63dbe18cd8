package tourists.views3

import app.refresh.Refreshable

/**
 * Receives the search history as a mutable list, so the view may change the list it is given.
 */
interface ContractPhotoView : Refreshable {

    fun showSearchHistory(history: MutableList<String>)
}
