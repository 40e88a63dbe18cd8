package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.ClueListEntity

/**
 * Item and error callbacks carry the page, so the view can tell a refresh from a load-more. The pin
 * toggle's result comes with the record's pinned state before the toggle.
 */
interface ClueDetailView: Refreshable {
    fun showClueItem(page: Int, item: ClueListEntity)
    fun onRenterNameEdited(message: String)
    fun showClueError(page: Int, message: String?)
    fun onRemarkEdited(message: String)
    fun onClueTopToggled(message: String, topLevel: String)
}
