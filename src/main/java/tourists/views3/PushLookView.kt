package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.PushLookListBean

/**
 * Push look list view. onRenterMobileSubmitted follows a submitted renter mobile.
 */
interface PushLookView: Refreshable {
    fun showPushLookList(pushLookListBean: PushLookListBean)
    fun onRenterMobileSubmitted()
}
