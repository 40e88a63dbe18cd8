package tourists.views3

import app.refresh.Refreshable
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.entity.ContactTouristsEntity
import com.gardevik.tourists.entity.ReceiveClueBean

/**
 * Covers contact tips, phone lookup and call outcomes. showContactStatus pairs a mobile number
 * with an integer flag. Contact clues may arrive as a null list, while received clues are never
 * null.
 */
interface ContactView : Refreshable {

    fun showContactTip(message: String?)
    fun showContactError(message: String?)
    fun showToast(message: String)
    fun showMobile(data: ConnectMobileEntity)
    fun showContactClues(data: List<ContactTouristsEntity.ClueEntity>?)
    fun showReceivedClues(data: List<ReceiveClueBean.ReceiveClue>)
    fun showCallFailure(mobile: String)
    fun showContactStatus(mobile: String, flag: Int)
}
