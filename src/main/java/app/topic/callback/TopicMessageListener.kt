package app.topic.callback

import app.refresh.Refreshable
import com.gardevik.topic.entity.TopicMessageResultBean

interface TopicMessageListener : Refreshable {
    fun onMessageResult(info: TopicMessageResultBean)

    /**
     * msg may be null; implementations supply fallback text.
     */
    fun onError(msg: String?)
}
