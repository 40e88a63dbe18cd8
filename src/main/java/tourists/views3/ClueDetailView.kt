package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.ClueListEntity

/**
 * Item and error callbacks carry a position for row-level updates. The dialog receives an action
 * name together with the phone number it applies to.
 */
interface ClueDetailView: Refreshable {
    fun showClueItem(position: Int, item: ClueListEntity)
    fun showClueTip(message: String)
    fun showClueError(position: Int, message: String?)
    fun showToast(message: String)
    fun showClueDialog(action: String, phone: String)
}
