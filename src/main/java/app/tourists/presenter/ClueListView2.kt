package app.tourists.presenter

import app.presenter.PresenterLifecycle
import java.util.HashMap

/**
 * Clue list operations; each takes a mutable params map that implementations may add to before
 * sending.
 */
interface ClueListView2 : PresenterLifecycle {

    fun loadClueList(
        params: HashMap<String, String>,
        showLoading: Boolean
    )

    fun fetchRobClueList(
        params: HashMap<String, String>,
        showLoading: Boolean
    )

    /**
     * paramsToIm is not sent with the request; it is handed back to the view after success.
     */
    fun userRobClue(
        params: HashMap<String, String>,
        showLoading: Boolean,
        paramsToIm: HashMap<String, String>
    )

}
