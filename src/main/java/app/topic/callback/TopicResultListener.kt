package app.topic.callback

import app.refresh.Refreshable
import com.gardevik.topic.entity.TopicCallBean
import com.gardevik.topic.entity.TopicResultInfo

interface TopicResultListener : Refreshable {
    fun onTopicResult(info: TopicResultInfo)

    /**
     * position is the row whose like was toggled.
     */
    fun onLikeToggled(position: Int)

    fun onTopicCall(bean: TopicCallBean)

    /**
     * msg may be null; implementations supply fallback text.
     */
    fun onError(msg: String?)
}
