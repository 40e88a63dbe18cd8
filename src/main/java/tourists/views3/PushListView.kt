package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.PushListBean

/**
 * View that receives a loaded push list, or a message string when loading has something to report.
 */
interface PushListView: Refreshable {
    fun showPushList(pushListBean: PushListBean)
    fun showMessage(message: String)
}
