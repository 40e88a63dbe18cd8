package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.ClueListEntity

/**
 * List callbacks carry the page and the clue type asked for, so the view can tell a first page
 * from a later one and one source from the other. onClueRobbed gets the chat parameters back.
 */
interface ClueActionView: Refreshable {
    fun onClueRobbed(paramsToIm: HashMap<String, String>)
    fun showClueList(page: Int, data: ClueListEntity, type: String)
    fun showClueListFailure(page: Int, message: String?, type: String)
    fun showClueListError(page: Int)
}
