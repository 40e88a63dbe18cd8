package app.topic2

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.topic.api.TopicApi
import app.topic.callback.TopicActionListener
import com.gardevik.base.entity.CommonResp
import com.gardevik.topic.entity.PublishSuccessBean
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * Publish presenter.
 *
 */
class PublishPresenter(view: TopicActionListener) :
	BasePresenter<TopicActionListener>(view),
	PublishContract {

	private val listener: TopicActionListener = view

	override fun publishTopic(params: Map<String, Any>) {
		ApiConfig.getApiRetrofit()
			.create(TopicApi::class.java)
			.publicPost(params)
			.compose(bindToLifecycle())
			.subscribe(PublishObserver(
				getActivity2()
			))
	}

	/**
	 * Failures are reported through onActionError, while the other presenters here use onError.
	 */
	inner class PublishObserver(context: Context?) :
		LoadingObserver<PublishSuccessBean?>(
			context as Activity
		) {

		override fun onFailure(it: CommonResp<PublishSuccessBean?>?) {
			super.onFailure(it)
			listener.onActionError(it?.msg)
		}

		/**
		 * onTopicAction runs only when both the body and its post_id are non-null; otherwise the
		 * view gets no success callback.
		 */
		override fun onData(t: PublishSuccessBean?) {
			super.onData(t)
			t?.post_id?.apply {
				listener.onTopicAction(this)
			}
		}
	}

}
