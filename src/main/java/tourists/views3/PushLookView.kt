package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.PushLookListBean

/**
 * Push look list view. An empty result goes to showEmptyLookList instead of an empty bean.
 */
interface PushLookView: Refreshable {
    fun showPushLookList(pushLookListBean: PushLookListBean)
    fun showEmptyLookList()
}
