package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.MyNeedListInfo

/**
 * The need list arrives together with its integer type. onNeedDeleted follows a deleted need.
 */
interface MyNeedView: Refreshable {
    fun onNeedDeleted()
    fun showNeedList(type: Int, data: MyNeedListInfo)
}
