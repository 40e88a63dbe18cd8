package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.InquiryHouseTipsInfo

/**
 * Tips are shown with data or hidden outright; there is no empty-data path.
 */
interface InquiryTipsView: Refreshable {
    fun showInquiryTips(data: InquiryHouseTipsInfo)
    fun hideInquiryTips()
}
