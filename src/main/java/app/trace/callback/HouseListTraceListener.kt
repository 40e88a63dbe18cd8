package app.trace.callback

import app.refresh.Refreshable
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.trace.entity.HouseListBean

/**
 * 足迹回调
 */
interface HouseListTraceListener : Refreshable {
    /**
     * Called after a clock-in succeeded, with the reply and the house id.
     */
    fun onClockedIn(desc: String, houseId: String)

    fun onHouseListItem(houseList: HouseListBean)

    /**
     * msg is non-null, so implementations need no fallback.
     */
    fun onHouseListError(msg: String)

    fun onConnectMobile(entity: ConnectMobileEntity)
}
