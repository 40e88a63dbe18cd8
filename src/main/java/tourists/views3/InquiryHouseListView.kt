package tourists.views3

import app.refresh.Refreshable
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.entity.InquiryHouseListInfo

/**
 * Inquiry list view that can also receive the result of a phone lookup.
 */
interface InquiryHouseListView: Refreshable {
    fun showInquiryList(data: InquiryHouseListInfo)
    fun showMobile(data: ConnectMobileEntity)
}
