package app.topic2

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.topic.api.TopicApi
import app.topic.callback.TopicMessageListener
import com.gardevik.base.entity.CommonResp
import com.gardevik.topic.entity.TopicMessageResultBean
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * Message Presenter.
 *
 */
class MessagePresenter(view: TopicMessageListener) :
	BasePresenter<TopicMessageListener>(view),
	MessageContract {

	private val listener:TopicMessageListener = view

	override fun fetchMessages(
		params: Map<String, Any>, showLoading: Boolean
	) {
		ApiConfig.getApiRetrofit()
			.create(
				TopicApi::class.java
			)
			.commentList(params)
			.compose(bindToLifecycle())
			.subscribe(MessagesObserver(
				showLoading,
				getActivity2()
			))
	}

	/**
	 * The context is cast to Activity, so getActivity2 must return an Activity. When showLoading
	 * is false, no loading indicator is shown.
	 */
	inner class MessagesObserver(
		private val showLoading: Boolean,
		context: Context?
	) : LoadingObserver<TopicMessageResultBean?>(
		context as Activity
	) {

		override fun onSubscribe(d: Disposable) {
			if (showLoading) {
				super.onSubscribe(d)
			}
		}

		override fun onFailure(it: CommonResp<TopicMessageResultBean?>?) {
			super.onFailure(it)
			listener.onError(it?.msg)
		}

		/**
		 * A null body still runs super.onData, but onMessageResult is skipped, so the view keeps
		 * its previous messages.
		 */
		override fun onData(t: TopicMessageResultBean?) {
			super.onData(t)
			t?.apply {
				listener.onMessageResult(this)
			}
		}
	}

}
