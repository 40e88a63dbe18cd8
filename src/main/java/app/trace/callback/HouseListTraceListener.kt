package app.trace.callback

import app.refresh.Refreshable
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.trace.entity.HouseListBean

/**
 * 足迹回调
 */
interface HouseListTraceListener : Refreshable {
    /**
     * Delivers the text shown with the house list.
     */
    fun onHouseListText(desc: String, title: String)

    fun onHouseListItem(houseList: HouseListBean)

    /**
     * msg is non-null, so implementations need no fallback.
     */
    fun onHouseListError(msg: String)

    fun onConnectMobile(entity: ConnectMobileEntity)
}
