package app.topic2

import app.presenter.PresenterLifecycle

/**
 * 话题列表
 */
interface TopicListContract : PresenterLifecycle {
	/**
	 * 话题列表
	 */
	fun fetchTopicList(
		params: Map<String, Any>,
		showLoading: Boolean
	)

	/**
	 * 拨打电话
	 */
	fun postCall(
		postId: String
	)

	/**
	 * 点赞
	 */
	fun likeItem(
		id: String,
		type: String,
		position: Int
	)
}
