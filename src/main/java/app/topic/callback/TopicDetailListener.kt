package app.topic.callback

import app.refresh.Refreshable
import com.gardevik.topic.entity.TopicCallBean
import com.gardevik.topic.entity.TopicDetailInfoBean

interface TopicDetailListener : Refreshable {
    fun onTopicDetail(info: TopicDetailInfoBean)

    /**
     * Paired with onLoadEnd to bracket one detail load.
     */
    fun onLoadStart()

    fun onLoadEnd()

    fun onTopicCall(bean: TopicCallBean)

    fun onError(msg: String?)

    /**
     * Text passed on for sharing the topic.
     */
    fun onShareText(text: String)
}
