package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.ContactTouristsEntity

/**
 * Both the contact entity and the tip may be null, so the view must guard each one.
 */
interface ContactTouristsInfoView: Refreshable {
    fun showContactInfo(contactTouristsEntity: ContactTouristsEntity?)

    fun showContactTip(message: String?)
}
