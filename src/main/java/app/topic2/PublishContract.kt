package app.topic2

import app.presenter.PresenterLifecycle

/**
 * 话题发布结果
 */
interface PublishContract : PresenterLifecycle {
	/**
	 * The params map is sent to the server as given; nothing is added here.
	 */
	fun publishTopic(
		params: Map<String, Any>
	)
}
