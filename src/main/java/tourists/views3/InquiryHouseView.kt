package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.InquiryHouseInfo

/**
 * Inquiry house view. Errors carry a message that may be null, so the view must supply its own
 * fallback text.
 */
interface InquiryHouseView: Refreshable {
    fun showInquiryHouse(data: InquiryHouseInfo)
    fun showInquiryError(message: String?)
}
