package tourists.views3

import app.refresh.Refreshable
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.entity.ContactTouristsEntity
import com.gardevik.tourists.entity.ReceiveClueBean

/**
 * Covers contact tips, phone lookup and the results of editing a remark, pinning and deleting a
 * clue; onClueDeleted pairs the server's message with the row's position. Contact clues may arrive
 * as a null list, while received clues are never null.
 */
interface ContactView : Refreshable {

    fun showContactTip(message: String?)
    fun showContactError(message: String?)
    fun onRemarkEdited(message: String)
    fun showMobile(data: ConnectMobileEntity)
    fun showContactClues(data: List<ContactTouristsEntity.ClueEntity>?)
    fun showReceivedClues(data: List<ReceiveClueBean.ReceiveClue>)
    fun onClueTopSet(message: String)
    fun onClueDeleted(message: String, position: Int)
}
