package tourists.views3

import app.refresh.Refreshable
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.entity.ContactTouristsEntity

/**
 * Contact clues may come as a null list, and the tip text may also be null.
 */
interface ContactTouristsView: Refreshable {
    fun showContactTip(message: String?)
    fun showToast(message: String)
    fun showMobile(data: ConnectMobileEntity)
    fun showContactClues(data: MutableList<ContactTouristsEntity.ClueEntity>?)
}
