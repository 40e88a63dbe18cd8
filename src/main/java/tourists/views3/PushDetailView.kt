package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.PushDetailBean

/**
 * View that is only handed a fully loaded push detail; it has no failure path of its own.
 */
interface PushDetailView: Refreshable {
    fun showPushDetail(pushDetailBean: PushDetailBean)
}
