package app.topic2

import app.presenter.PresenterLifecycle

/**
 * 话题详情
 */
interface TopicDetailContract : PresenterLifecycle {
	/**
	 * 话题详情
	 */
	fun fetchTopicDetail(
		params: Map<String, Any>,
		showLoading: Boolean
	)

	/**
	 * 点赞
	 */
	fun likeTarget(
		id: String,
		type: String
	)

	/**
	 * 拨打电话
	 */
	fun postCall(postId: String)

	/**
	 * 话题评论
	 */
	fun postComment(params: Map<String, Any>)

	/**
	 * 删除评论
	 */
	fun deleteComment(commentId: String)

}
