package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.ClueListEntity

/**
 * Callbacks carry the list position, so the view can update a single row. onClueActionResult also
 * passes a type string that tells actions apart.
 */
interface ClueActionView: Refreshable {
    fun showClueParams(params: HashMap<String, String>)
    fun onClueItemUpdated(position: Int, item: ClueListEntity, message: String)
    fun onClueActionResult(position: Int, message: String?, type: String)
    fun onClueStatusChanged(position: Int)
}
