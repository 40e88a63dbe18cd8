package app.topic.callback

import app.refresh.Refreshable
import com.gardevik.topic.entity.TopicCallBean
import com.gardevik.topic.entity.TopicDetailInfoBean

interface TopicDetailListener : Refreshable {
    fun onTopicDetail(info: TopicDetailInfoBean)

    /**
     * Called after a comment is deleted.
     */
    fun onCommentDeleted()

    fun onLikeToggled()

    fun onTopicCall(bean: TopicCallBean)

    fun onError(msg: String?)

    /**
     * Called after a comment is posted, with the server's reply.
     */
    fun onCommentPosted(text: String)
}
