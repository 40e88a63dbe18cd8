package app.tourists.presenter

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.InquiryHouseInfo
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.InquiryHouseView

/**
 * Presenter for the inquiry page. Both requests are bound to the lifecycle, so they stop when the
 * view does.
 */
class InquiryPresenter(private val v: InquiryHouseView) : BasePresenter<InquiryHouseView>(v), MapView2 {
    override fun fetchNeedHousePage(params: Map<String, Any>) {
        // The subscribe call is safe-called because compose may return null here.
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchNeedHousePage(params)
            .compose(bindToLifecycle())
            ?.subscribe(InquiryHouseObserver(this@InquiryPresenter, getActivity2()))
    }

    override fun submitSendHouse(params: Map<String, Any>) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).submitSendHouse(params)
            .compose(bindToLifecycle())
            ?.subscribe(TenantMessageObserver(this@InquiryPresenter, getActivity2()))
    }

    private class InquiryHouseObserver(private val presenter: InquiryPresenter, context: Context?) :
        LoadingObserver<InquiryHouseInfo>(context as Activity) {
        override fun onData(t: InquiryHouseInfo?) {
            super.onData(t)
            if (t != null) {
                val inquiryView: InquiryHouseView? = presenter.view
                inquiryView?.showInquiryHouse(t)
            }
        }
    }

    private class TenantMessageObserver(private val presenter: InquiryPresenter, context: Context?) :
        LoadingObserver<String>(context as Activity) {
        /**
         * Overrides onFinished, so the view's error hook receives the response message on every
         * completion, success or not. Callers should treat it as a status message.
         */
        override fun onFinished(stringCommonResp: CommonResp<String>?) {
            super.onFinished(stringCommonResp)
            val inquiryView: InquiryHouseView? = presenter.view
            inquiryView?.showInquiryError(stringCommonResp?.msg)
        }
    }
}
