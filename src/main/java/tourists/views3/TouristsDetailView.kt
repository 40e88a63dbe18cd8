package tourists.views3

import app.refresh.Refreshable
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.entity.TouristsDetailEntity

/**
 * Detail view. Both the tourist detail and the tip text may be null.
 */
interface TouristsDetailView : Refreshable {
    fun showDetailTip(message: String?)
    fun onRemarkEdited(message: String)
    fun showMobile(data: ConnectMobileEntity)
    fun showTouristsDetail(data: TouristsDetailEntity?)
}
