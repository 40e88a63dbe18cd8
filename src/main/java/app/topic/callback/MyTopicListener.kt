package app.topic.callback

import app.refresh.Refreshable
import com.gardevik.topic.entity.MyTopicInfoBean

interface MyTopicListener : Refreshable {
    fun onMyTopicInfo(info: MyTopicInfoBean)

    /**
     * msg may be null, so implementations must supply their own fallback text.
     */
    fun onError(msg: String?)

    /**
     * Called after one of the agent's posts is deleted.
     */
    fun onPostDeleted()
}
