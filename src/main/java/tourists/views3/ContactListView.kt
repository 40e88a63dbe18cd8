package tourists.views3

import app.refresh.Refreshable
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.entity.ContactTouristsEntity

/**
 * Paged contact list. showContactsPage gets a possibly null list together with its page, so the
 * view must handle null pages. The results of editing a remark, pinning and deleting a clue come
 * back as the server's message.
 */
interface ContactListView: Refreshable {
    fun onRemarkEdited(message: String)
    fun showMobile(data: ConnectMobileEntity)
    fun onClueTopSet(message: String)
    fun onClueDeleted(message: String, position: Int)
    fun showContactsPage(data: MutableList<ContactTouristsEntity.ClueEntity>?, page: Int)
    fun showContactNote(message: String?)
}
