package app.home2

import android.app.Activity
import android.content.Context

import api.view.HouseQuestionView

import app.home.api.HomeApiService
import app.presenter.BasePresenter

import com.gardevik.homemodule.bean.HouseQuestionResult
import com.gardevik.homemodule.bean.QuestionBean
import com.gardevik.homemodule.bean.SpecialAnswerInfo

import net.bravelin.LoadingObserver

import network.api.ApiConfig

/**
 * Presenter for the question screen; results go straight to the view passed in, not through the
 * base class's view reference.
 */
class QuestionPresenter(private val v: HouseQuestionView) : BasePresenter<HouseQuestionView>(v), HouseListContract {

    /**
     * Requests the question list, and the result is delivered to showQuestions; a null result
     * shows nothing.
     */
    override fun getQuestionList(params: MutableMap<String, Any>) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getQuestionList(params)
            .compose(bindToLifecycle())
            ?.subscribe(QuestionListObserver(this, context))
    }

    /**
     * Requests special answers and ends in showSpecialAnswers.
     */
    override fun getSpecialAnswerList(params: MutableMap<String, Any>) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getSpecialAnswerList(params)
            .compose(bindToLifecycle())
            ?.subscribe(SpecialAnswerObserver(this, context))
    }

    companion object {
        /**
         * The context is cast to Activity, so a null or non-Activity context throws when the
         * observer is built.
         */
        class QuestionListObserver(
            private val presenter: QuestionPresenter,
            context: Context?
        ) : LoadingObserver<HouseQuestionResult<QuestionBean>>(context as Activity) {
            override fun onData(bean: HouseQuestionResult<QuestionBean>?) {
                super.onData(bean)
                // A null body ends after the loading handling in super, with no view call.
                if (bean != null) {
                    presenter.v.showQuestions(bean)
                }
            }

        }

        class SpecialAnswerObserver(
            private val presenter: QuestionPresenter,
            context: Context?
        ) : LoadingObserver<HouseQuestionResult<SpecialAnswerInfo>>(context as Activity) {
            override fun onData(bean: HouseQuestionResult<SpecialAnswerInfo>?) {
                super.onData(bean)
                if (bean != null) {
                    presenter.v.showSpecialAnswers(bean)
                }
            }
        }
    }
}
