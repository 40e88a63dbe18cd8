package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.PushListBean

/**
 * View that receives a loaded push list, and the id of a push once it is grabbed.
 */
interface PushListView: Refreshable {
    fun showPushList(pushListBean: PushListBean)
    fun onPushGrabbed(pushId: String)
}
