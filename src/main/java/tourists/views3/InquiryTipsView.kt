package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.InquiryHouseTipsInfo

/**
 * Tips are shown with data; there is no empty-data path. onNeedSubmitted follows a submitted need.
 */
interface InquiryTipsView: Refreshable {
    fun showInquiryTips(data: InquiryHouseTipsInfo)
    fun onNeedSubmitted()
}
