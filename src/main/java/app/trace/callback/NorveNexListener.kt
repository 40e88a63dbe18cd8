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
     * 取消收藏后的回调
     */
    fun onCollectCancelled(position: Int,isClean: Boolean)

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
     * Called after a house remark is edited, with the server's reply.
     */
    fun onHouseCommentEdited(msg: String)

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
