package app.tourists.presenter

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import app.ui.common.LoadingStatusController
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.ClueListEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.ClueActionView

class ClueListPresenter(private val mView: ClueActionView, private val loadingViewComponent: LoadingStatusController) : BasePresenter<ClueActionView>(mView), ClueSummaryView {

    var paramsMap: MutableMap<String, String> = HashMap()

    /**
     * Sends paramsByRob to the server and, on success only, passes paramsToIm unchanged to the view;
     * paramsToIm is never sent.
     */
    override fun userRobClue(paramsByRob: HashMap<String, String>, showLoading: Boolean, paramsToIm: HashMap<String, String>) {
        val api = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
        api.userRobClue(paramsByRob)
                .compose(this.bindToLifecycle())
                .subscribe(object : SendParamsObserver(this@ClueListPresenter,paramsToIm,getActivity2()) {

                })
    }

    override fun fetchRobAreaImClueList(isform: Boolean, page: Int, tag: String) {
        // The map is shared across calls, so it is cleared first to avoid carrying stale keys into
        // this request.
        paramsMap.clear()
        paramsMap["P"] = page.toString()
        // Page size is fixed at 10 items per request.
        paramsMap["S"] = 10.toString()
        paramsMap["area_type"] = tag
        val api = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
        // The request is written only when it goes out, so it gets a copy: a load-more right after
        // (page 2) would otherwise change this request's page too.
        api.robAreaImClueList(HashMap(paramsMap))
                .compose(this.bindToLifecycle())
                .subscribe(object : ClueListObserver(isform, page, tag, this@ClueListPresenter,getActivity2()) {

                })
    }


    /**
     * Throws ClassCastException at construction if context is not an Activity.
     */
    open class ClueListObserver(private val showLoading: Boolean, private val page: Int, private val type: String, private val presenter: ClueListPresenter,context: Context?) : LoadingObserver<ClueListEntity>(context as Activity) {

        override fun onFailure(resp: CommonResp<ClueListEntity>?) {
            super.onFailure(resp)
            // Dismissed explicitly as well, since the dialog may be showing when the failure
            // arrives.
            this.dismissDialog()
            if (presenter.mView != null) {
                presenter.mView?.showClueListFailure(page, resp?.msg, type)

            }
        }

        override fun onData(entity: ClueListEntity?) {
            super.onData(entity)
            // A null body is dropped silently; the view is not told anything in that case.
            if (entity != null && presenter.mView != null) {
                presenter.mView?.showClueList(page, entity, type)
            }
        }

        override fun onError(throwable: Throwable) {
            // The dialog is closed before the base handler runs so it never stays up after an
            // error.
            this.dismissDialog()
            super.onError(throwable)
            if (presenter.mView != null) {
                presenter.mView?.showClueListError(page)
            }
        }

        // The loading dialog is only shown for the first page of type "1"
        override fun onSubscribe(d: Disposable) {
            // Skipping super here means the base class never shows its dialog for later pages or
            // other types.
            if (showLoading) {
                if (page == 1 && "1" == type) {
                    super.onSubscribe(d)
                }
            }
        }
    }

    /**
     * Passing a non-Activity context fails at construction with ClassCastException.
     */
    open class SendParamsObserver  (private val  presenter:ClueListPresenter ,private val  paramsToIm:HashMap<String, String>, context: Context?) : LoadingObserver<String>(context as Activity){

        override fun onFailure(resp: CommonResp<String>?) {
            super.onFailure(resp)
            ToastUtil.showWarning(resp?.msg)
        }

        /**
         * The view only hears about success when the body is non-null.
         */
        override fun onData(t: String?) {
            super.onData(t)
            if(t!=null){
                presenter.mView?.onClueRobbed(paramsToIm)
            }
        }

    }
}
