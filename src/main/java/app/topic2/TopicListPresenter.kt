package app.topic2

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.topic.api.TopicApi
import app.topic.callback.TopicResultListener
import com.gardevik.base.entity.CommonResp
import com.gardevik.topic.entity.TopicCallBean
import com.gardevik.topic.entity.TopicResultInfo
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * Topic List presenter.
 *
 */
class TopicListPresenter(view: TopicResultListener) :
	BasePresenter<TopicResultListener>(view),
	TopicListContract {

	private val listener:TopicResultListener = view

	override fun fetchTopicList(params: Map<String, Any>, showLoading: Boolean) {
		ApiConfig.getApiRetrofit()
			.create(
				TopicApi::class.java
			)
			.postList(params)
			.compose(bindToLifecycle())
			.subscribe(TopicListObserver(
				showLoading,
				getActivity2()
			))
	}

	/**
	 * The context is cast to Activity; if getActivity2 returns any other Context, a
	 * ClassCastException is thrown.
	 */
	inner class TopicListObserver(
		private val showLoading: Boolean,
		context: Context?
	) : LoadingObserver<TopicResultInfo?>(
		context as Activity
	) {

		/**
		 * When showLoading is false, super.onSubscribe is skipped, so this fetch runs without a
		 * loading indicator.
		 */
		override fun onSubscribe(d: Disposable) {
			if (showLoading) {
				super.onSubscribe(d)
			}
		}

		override fun onFailure(it: CommonResp<TopicResultInfo?>?) {
			super.onFailure(it)
			listener.onError(it?.msg)
		}

		override fun onData(t: TopicResultInfo?) {
			super.onData(t)
			t?.apply {
				listener.onTopicResult(this)
			}
		}
	}

	/**
	 * Only post_id is sent. The reply arrives as a TopicCallBean and goes to onTopicCall.
	 */
	override fun postCall(postId: String) {
		val params = mutableMapOf<String, Any>()
		params["post_id"] = postId
		ApiConfig.getApiRetrofit()
			.create(
				TopicApi::class.java
			)
			.postCall(params)
			.compose(bindToLifecycle())
			.subscribe(RemoveLikeObserver(
				getActivity2()
			))
	}

	inner class RemoveLikeObserver(context: Context?) :
		LoadingObserver<TopicCallBean?>(
			context as Activity
		) {
		override fun onFailure(it: CommonResp<TopicCallBean?>?) {
			super.onFailure(it)
			listener.onError(it?.msg)
		}

		override fun onData(t: TopicCallBean?) {
			super.onData(t)
			t?.apply {
				listener.onTopicCall(this)
			}
		}
	}

	override fun likeItem(id: String, type: String, position: Int) {
		val params = mutableMapOf<String, Any>()
		params["post_id"] = id
		params["type"] = type
		ApiConfig.getApiRetrofit()
			.create(
				TopicApi::class.java
			)
			.likePost(params)
			.compose(bindToLifecycle())
			.subscribe(LikeItemObserver(
				position,
				getActivity2()
			))
	}

	/**
	 * Each request keeps its own position, so the view learns which item changed when its reply
	 * arrives, even if several likes overlap.
	 */
	inner class LikeItemObserver(
		private val position: Int,
		context: Context?
	) : LoadingObserver<String?>(
		context as Activity
	) {
		override fun onFailure(it: CommonResp<String?>?) {
			super.onFailure(it)
			listener.onError(it?.msg)
		}

		/**
		 * A null body skips onLikeToggled, so the item at that position is not refreshed.
		 */
		override fun onData(t: String?) {
			super.onData(t)
			t?.apply {
				listener.onLikeToggled(position)
			}
		}
	}
}
