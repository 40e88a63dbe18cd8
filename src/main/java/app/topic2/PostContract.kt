package app.topic2

import app.presenter.PresenterLifecycle

/**
 * Post contract.
 *
 */
interface PostContract : PresenterLifecycle {

    fun deletePost(postId: String)

    /**
     * showLoading decides whether a loading indicator appears for this request.
     */
    fun fetchMyTopics(params: Map<String, Any>, showLoading: Boolean)

}
