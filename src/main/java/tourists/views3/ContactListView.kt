package tourists.views3

import app.refresh.Refreshable
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.entity.ContactTouristsEntity

/**
 * Paged contact list. showContactsPage gets a possibly null list together with a position, so the
 * view must handle null pages. Call results are keyed by mobile number.
 */
interface ContactListView: Refreshable {
    fun showToast(message: String)
    fun showMobile(data: ConnectMobileEntity)
    fun showCallFailure(mobile: String)
    fun showContactStatus(mobile: String, flag: Int)
    fun showContactsPage(data: MutableList<ContactTouristsEntity.ClueEntity>?, position: Int)
    fun showContactNote(message: String?)
}
