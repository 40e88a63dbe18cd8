package api.view

import app.refresh.Refreshable
import com.gardevik.homemodule.bean.YearEndActivityBean

interface YearEndActivityView : Refreshable {
    /**
     * Both the activity data and the landlord's mobile may be null and must be handled.
     */
    fun showYearEndActivity(data: YearEndActivityBean?)
    fun callLandlordMobile(mobile: String?)
    fun showRedEnvelopeOpened()
}
