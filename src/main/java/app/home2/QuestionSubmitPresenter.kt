package app.home2

import android.app.Activity
import android.content.Context
import com.gardevik.homemodule.bean.QuestionDetailResult
import app.home.api.HomeApiService
import network.api.ApiConfig
import net.bravelin.LoadingObserver
import app.presenter.BasePresenter
import api.view.QuestionDetailView

class QuestionSubmitPresenter(v: QuestionDetailView) : BasePresenter<QuestionDetailView>(v), QuestionSubmitContract {


    /**
     * Kept as a non-null reference so the callback can reach the view without the nullable lookup.
     */
    private val detailView: QuestionDetailView = v

    /**
     * Fetches the answer list with the given params, and the view is given the resulting
     * detail.
     */
    override fun getAnswerList(params: MutableMap<String, Any>) {
        ApiConfig.getApiRetrofit()
                .create(HomeApiService::class.java)
                .getAnswerList(params)
                .compose(bindToLifecycle())
                ?.subscribe(QuestionDetailCallback(this, context))
    }

    /**
     * The cast throws if the context is null or is not an Activity.
     */
    class QuestionDetailCallback(private val presenter: QuestionSubmitPresenter, context: Context?) : LoadingObserver<QuestionDetailResult>(context as Activity) {
        override fun onData(result: QuestionDetailResult?) {
            super.onData(result)
            // A null result leaves the view unchanged.
            if (result != null) {
                presenter.detailView.showQuestionDetail(result)
            }
        }
    }

}
