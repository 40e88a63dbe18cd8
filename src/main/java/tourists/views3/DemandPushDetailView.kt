package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.DemandPushDetailBean

/**
 * Trip detail screen: the detail, the check-in's result (a failure's message may be null) and the
 * closing reason's type once the feedback is sent.
 */
interface DemandPushDetailView: Refreshable {
    fun showDemandPushDetail(demandPushDetailBean: DemandPushDetailBean)
    fun onFeedbackSent(type: String)
    fun onCheckedIn()
    fun onCheckInFailed(message:String?)
    fun onRefresh()
}
