package app.topic2

import app.presenter.PresenterLifecycle

/**
 * 消息记录
 */
interface MessageContract : PresenterLifecycle {
	/**
	 * 获取消息记录
	 */
	fun fetchMessages(
		params: Map<String, Any>, showLoading: Boolean
	)
}
