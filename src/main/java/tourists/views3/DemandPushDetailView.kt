package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.DemandPushDetailBean

/**
 * Detail screen with distinct paths for data, failure text, an empty result and a tip that may be
 * null.
 */
interface DemandPushDetailView: Refreshable {
    fun showDemandPushDetail(demandPushDetailBean: DemandPushDetailBean)
    fun showFailure(failure: String)
    fun showEmpty()
    fun showTip(message:String?)
    fun onRefresh()
}
