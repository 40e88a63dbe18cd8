package app.trace.callback

import app.refresh.Refreshable
import com.gardevik.trace.entity.FocusLocationDetailEntity
import com.gardevik.trace.entity.ShareDataEntity

/**
 * 带看分享回调
 */
interface ShareTraceListener : Refreshable {

    /**
     * Called with the share data once it has loaded.
     */
    fun onShareData(analyze: ShareDataEntity)

    /**
     * Called after the focus location is deleted.
     */
    fun onFinish()

    fun onFocusLocationDetail(detailEntity: FocusLocationDetailEntity)
}
