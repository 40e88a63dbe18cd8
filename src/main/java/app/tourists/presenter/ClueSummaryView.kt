package app.tourists.presenter

import app.presenter.PresenterLifecycle
import java.util.HashMap

interface ClueSummaryView : PresenterLifecycle {

    /**
     * Loads a page of the area's clues of one type; showLoading asks for the loading dialog.
     */
    fun fetchRobAreaImClueList(showLoading: Boolean, page: Int, type: String)

    fun userRobClue(
        paramsByRob: HashMap<String, String>,
        showLoading: Boolean,
        paramsToIm: HashMap<String, String>
    )

}
