package app.tourists.presenter

import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import app.ui.common.LoadingStatusController
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.ContactTouristsEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingCallback
import network.api.ApiConfig
import tourists.views3.ContactTouristsInfoView

class RentalRequestPresenter(v: ContactTouristsInfoView, loadingViewComponent: LoadingStatusController) :
    BasePresenter<ContactTouristsInfoView>(v), HouseParamView {
    private val mView = v
    private val loadingComponent = loadingViewComponent

    override fun fetchClueList(params: HashMap<String, Any>) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchClueList(params).
        compose(bindToLifecycle()).subscribe(RequestObserver(params,loadingComponent))
    }

    /**
     * 观察者：加载基本信息
     */
    inner class RequestObserver(val params: HashMap<String, Any>, loadingComponent:
    LoadingStatusController) :
        LoadingCallback<ContactTouristsEntity>(loadingComponent) {
        override fun onData(data: ContactTouristsEntity?) {
            super.onData(data)
            // Handed to the view even when null, unlike the error paths, which show a tip.
            mView.showContactInfo(data)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            // Network errors and server failures both end in showContactTip, with the throwable or
            // response message, either of which may be null.
            mView.showContactTip(throwable.message)
        }

        override fun onFailure(failure: CommonResp<ContactTouristsEntity>?) {
            super.onFailure(failure)
            mView.showContactTip(failure?.msg)
        }

        override fun onSubscribe(d: Disposable) {
            // Only the first page ("P" equal to the string "1") shows the loading state; later
            // pages load silently. An Int 1 would not match.
            if (params["P"] == "1") {
                super.onSubscribe(d)
            }
        }
    }

}
