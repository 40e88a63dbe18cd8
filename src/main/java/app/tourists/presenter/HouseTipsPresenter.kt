package app.tourists.presenter

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import com.gardevik.tourists.entity.InquiryHouseTipsInfo
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.InquiryTipsView

/**
 * Implements TipsContract: tips fetch and need submission.
 */
class HouseTipsPresenter(private val v: InquiryTipsView) :
    BasePresenter<InquiryTipsView>(v), TipsContract {
    override fun loadTips() {
        val disposable =
            ApiConfig.getApiRetrofit()
                .create(TouristsService::class.java).fetchPagePop()
                .compose(bindToLifecycle())
        // Null from the service means no request is made.
        disposable?.subscribe(InquiryTipsObserver(getActivity2()))
    }

    override fun submitNeed(params: Map<String, Any>) {
        val disposable =
            ApiConfig.getApiRetrofit()
                .create(TouristsService::class.java).submitNeed(params)
                .compose(bindToLifecycle())
        disposable?.subscribe(FilterObserver(getActivity2()))
    }

    /**
     * 观察者：找房提示
     */
    inner class InquiryTipsObserver(context: Context?) : LoadingObserver<InquiryHouseTipsInfo>
        (context as Activity) {
        override fun onData(data: InquiryHouseTipsInfo?) {
            super.onData(data)
            data?.let {
                view?.showInquiryTips(it)
            }
        }
    }

    inner class FilterObserver(context: Context?) : LoadingObserver<String>(context as Activity) {
        override fun onData(data: String?) {
            super.onData(data)
            // Any success, whatever its data, counts as a submitted need.
            view?.onNeedSubmitted()
        }
    }
}
