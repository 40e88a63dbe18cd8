package app.trace.callback

import app.refresh.Refreshable
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.trace.entity.CallRecordEntity

/**
 * 足迹回调通用
 */
interface TraceListener : Refreshable {
    /**
     * 通话记录
     */
    fun onCallRecord(record: CallRecordEntity,isAgent:Boolean)

    /**
     * Unlike the topic listeners, msg here is never null.
     */
    fun onTraceError(msg: String)

    fun onHouseCommentEdited(msg: String)

    /**
     * Delivers the mobile connection result for this trace.
     */
    fun onConnectMobile(entity: ConnectMobileEntity)
}
