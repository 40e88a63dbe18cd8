package app.tourists.presenter

import app.presenter.PresenterLifecycle
import java.util.HashMap

interface ClueSummaryView : PresenterLifecycle {

    /**
     * Takes a visibility flag, a position and a top string for the page display.
     */
    fun showPage(show: Boolean, position: Int, top: String)

    fun showClueList(
        paramsByRob: HashMap<String, String>,
        showLoading: Boolean,
        paramsToIm: HashMap<String, String>
    )

}
