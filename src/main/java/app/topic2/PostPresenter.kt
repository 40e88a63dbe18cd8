package app.topic2

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.topic.api.TopicApi
import app.topic.callback.MyTopicListener
import com.gardevik.base.entity.CommonResp
import com.gardevik.topic.entity.MyTopicInfoBean
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * Post presenter.
 *
 */
class PostPresenter(view: MyTopicListener) :
	BasePresenter<MyTopicListener>(view), PostContract {

	private val listener:MyTopicListener = view

	override fun deletePost(postId: String) {
		val params = mutableMapOf<String, Any>()
		params["post_id"] = postId
		ApiConfig.getApiRetrofit()
			.create(
				TopicApi::class.java
			)
			.deletePost(params)
			.compose(bindToLifecycle())
			.subscribe(LikePostObserver(
				getActivity2()
			))
	}

	/**
	 * The context is cast to Activity, so getActivity2 must return an Activity or a
	 * ClassCastException is thrown.
	 */
	inner class LikePostObserver(context: Context?) :
		LoadingObserver<String?>(
			context as Activity
		) {
		override fun onFailure(it: CommonResp<String?>?) {
			super.onFailure(it)
			listener.onError(it?.msg)
		}

		/**
		 * onPostDeleted runs even when the response body is null.
		 */
		override fun onData(t: String?) {
			super.onData(t)
			listener.onPostDeleted()
		}
	}

	override fun fetchMyTopics(params: Map<String, Any>, showLoading: Boolean) {
		ApiConfig.getApiRetrofit()
			.create(TopicApi::class.java)
			.myPost(params)
			.compose(bindToLifecycle())
			.subscribe(MyTopicObserver(
				showLoading,
				getActivity2()
			))
	}

	inner class MyTopicObserver(
		private val showLoading: Boolean,
		context: Context?
	) : LoadingObserver<MyTopicInfoBean?>(
		context as Activity
	) {

		/**
		 * When showLoading is false, super.onSubscribe is skipped, so no loading indicator appears
		 * for this request.
		 */
		override fun onSubscribe(d: Disposable) {
			if (showLoading) {
				super.onSubscribe(d)
			}
		}

		override fun onFailure(it: CommonResp<MyTopicInfoBean?>?) {
			super.onFailure(it)
			listener.onError(it?.msg)
		}

		/**
		 * A null body still runs super.onData, but it never reaches the view.
		 */
		override fun onData(t: MyTopicInfoBean?) {
			super.onData(t)
			t?.apply {
				listener.onMyTopicInfo(this)
			}
		}

	}


}
