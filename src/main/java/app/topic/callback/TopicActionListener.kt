package app.topic.callback

import app.refresh.Refreshable

interface TopicActionListener : Refreshable {
    /**
     * Receives the message text after the action succeeds.
     */
    fun onTopicAction(msg: String)

    /**
     * msg may be null; implementations supply fallback text.
     */
    fun onActionError(msg: String?)
}
