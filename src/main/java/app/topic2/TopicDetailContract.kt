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
	 * 取消赞
	 */
	fun removeLike(postId: String)

	/**
	 * 话题评论
	 */
	fun queryComments(params: Map<String, Any>)

	/**
	 * 删除评论
	 */
	fun deleteComment(commentId: String)

}
