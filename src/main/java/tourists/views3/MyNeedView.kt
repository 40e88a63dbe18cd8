package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.MyNeedListInfo

/**
 * The need list arrives together with an integer status. Hiding the list is a separate call.
 */
interface MyNeedView: Refreshable {
    fun hideNeedList()
    fun showNeedList(status: Int, data: MyNeedListInfo)
}
