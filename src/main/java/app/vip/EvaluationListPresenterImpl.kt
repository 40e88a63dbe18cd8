/*
 * Loads evaluation pages for EvaluationListView. Each call asks UserApi, through the shared
 * Retrofit, for one page, ties the stream to the presenter with bindToLifecycle and passes
 * non-null results to showInfo.
 */
package app.vip

import android.app.Activity
import app.presenter.BasePresenter
import app.user.api.UserApi
import app.user.view.EvaluationListView
import com.gardevik.user.entity.EvalListEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig

class EvaluationListPresenterImpl(val v: EvaluationListView) : BasePresenter<EvaluationListView>(v), EvaluationListPresenter {

    /**
     * Fetches one page of the agent's evaluations with the agent's summary, 10 per page, keyed as
     * "P" and "S" (the screen takes a page of fewer than 10 as the last one).
     */
    override fun loadEvalList(page: Int, showLoading: Boolean) {
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
            .getEvaluationList(page, 10)
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<EvalListEntity>(getActivity2() as Activity) {
                override fun onSubscribe(d: Disposable) {
                    // When showLoading is false, super is skipped, and with it LoadingObserver's
                    // whole subscribe step.
                    if (showLoading) super.onSubscribe(d)
                }

                override fun onData(data: EvalListEntity?) {
                    super.onData(data)
                    // super.onData runs first; a null page never reaches the view.
                    if (data != null) v.showInfo(data)
                }
            })
    }
}
