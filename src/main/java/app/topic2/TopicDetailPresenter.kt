package app.topic2

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.topic.api.TopicApi
import app.topic.callback.TopicDetailListener
import com.gardevik.base.entity.CommonResp
import com.gardevik.topic.entity.TopicCallBean
import com.gardevik.topic.entity.TopicDetailInfoBean
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * Topic Detail presenter.
 *
 */
class TopicDetailPresenter(view: TopicDetailListener) :
    BasePresenter<TopicDetailListener>(view),
    TopicDetailContract {

    private val listener: TopicDetailListener = view

    /**
     * showLoading controls only the indicator. Errors still reach onError either way.
     */
    override fun fetchTopicDetail(params: Map<String, Any>, showLoading: Boolean) {
        ApiConfig.getApiRetrofit()
            .create(
                TopicApi::class.java
            )
            .postDetail(params)
            .compose(bindToLifecycle())
            .subscribe(TopicDetailObserver(
                showLoading,
                getActivity2()
            ))
    }

    /**
     * The context is cast to Activity, so getActivity2 must return an Activity or a
     * ClassCastException is thrown.
     */
    inner class TopicDetailObserver(
        private val showLoading: Boolean,
        context: Context?
    ) : LoadingObserver<TopicDetailInfoBean?>(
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

        override fun onFailure(it: CommonResp<TopicDetailInfoBean?>?) {
            super.onFailure(it)
            listener.onError(it?.msg)
        }

        override fun onData(t: TopicDetailInfoBean?) {
            super.onData(t)
            t?.apply {
                listener.onTopicDetail(this)
            }
        }
    }

    /**
     * Only post_id is sent to postCall. A non-null TopicCallBean reply is handed to onTopicCall.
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
            .subscribe(RemoveCommentLikeObserver(
                getActivity2()
            ))
    }

    inner class RemoveCommentLikeObserver(context: Context?) :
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

    /**
     * The type string is sent unchanged alongside post_id. A non-null reply triggers onLikeToggled.
     */
    override fun likeTarget(id: String, type: String) {
        val params = mutableMapOf<String, Any>()
        params["post_id"] = id
        params["type"] = type
        ApiConfig.getApiRetrofit()
            .create(
                TopicApi::class.java
            )
            .likePost(params)
            .compose(bindToLifecycle())
            .subscribe(LikeTargetObserver(
                getActivity2()
            ))
    }

    inner class LikeTargetObserver(context: Context?) :
        LoadingObserver<String?>(
            context as Activity
        ) {
        override fun onFailure(it: CommonResp<String?>?) {
            super.onFailure(it)
            listener.onError(it?.msg)
        }

        /**
         * A null body skips onLikeToggled, so the view gets no completion callback in that case.
         */
        override fun onData(t: String?) {
            super.onData(t)
            t?.apply {
                listener.onLikeToggled()
            }
        }
    }


    override fun postComment(params: Map<String, Any>) {
        ApiConfig.getApiRetrofit()
            .create(
                TopicApi::class.java
            )
            .postComment(params)
            .compose(bindToLifecycle())
            .subscribe(QueryCommentsObserver(
                getActivity2()
            ))
    }

    inner class QueryCommentsObserver(context: Context?) :
        LoadingObserver<String?>(
            context as Activity
        ) {
        override fun onFailure(it: CommonResp<String?>?) {
            super.onFailure(it)
            listener.onError(it?.msg)
        }

        /**
         * The reply is a plain string passed to onCommentPosted; a null body skips the callback.
         */
        override fun onData(t: String?) {
            super.onData(t)
            t?.apply {
                listener.onCommentPosted(this)
            }
        }
    }

    /**
     * This request is keyed by comment_id, while the other requests in this presenter use post_id.
     */
    override fun deleteComment(commentId: String) {
        val params = mutableMapOf<String, Any>()
        params["comment_id"] = commentId
        ApiConfig.getApiRetrofit()
            .create(
                TopicApi::class.java
            )
            .deleteComment(params)
            .compose(bindToLifecycle())
            .subscribe(DeleteCommentObserver(
                getActivity2()
            ))
    }

    inner class DeleteCommentObserver(context: Context?) :
        LoadingObserver<String?>(
            context as Activity
        ) {
        override fun onFailure(it: CommonResp<String?>?) {
            super.onFailure(it)
            listener.onError(it?.msg)
        }

        /**
         * onCommentDeleted runs even when the response body is null.
         */
        override fun onData(t: String?) {
            super.onData(t)
            listener.onCommentDeleted()
        }
    }
}
