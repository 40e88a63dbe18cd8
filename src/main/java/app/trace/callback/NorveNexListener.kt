package app.trace.callback

import app.refresh.Refreshable
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.trace.entity.HouseResBean
import com.gardevik.trace.entity.ShareDataEntity

/**
 * 足迹回调
 */
interface NorveNexListener : Refreshable {
    /**
     * 足迹状态变化
     */
    fun onHouseStateChanged(traceState: Int,isAgent: Boolean)

    /**
     * 查询带看房源列表结果
     */
    fun onHouseListShown(
        traceState: Int,
        houseList: List<HouseResBean>?,
        fromNeed:String,
        isAgent:Boolean,
        silent:Boolean
    )

    /**
     * Plain text result shown to the user.
     */
    fun onTraceText(msg: String)

    fun onConnectMobile(entity: ConnectMobileEntity)

    /**
     * Carries the data needed to share this trace.
     */
    fun onShareData(data: ShareDataEntity)

    /**
     * msg is non-null, so implementations need no fallback.
     */
    fun onTraceError(msg: String)
}
