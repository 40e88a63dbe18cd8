package app.pay

import android.app.Activity
import android.content.Context
import com.gardevik.base.entity.PayChannelEntity
import com.gardevik.base.entity.SignEntity
import com.gardevik.tourists.entity.PayBillInfoEntity
import com.gardevik.tourists.entity.PayStatusEntity
import network.api.ApiConfig
import net.bravelin.LoadingObserver
import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import tourists.presenter.PayView

/**
 * Presenter for the bill payment screen; each request feeds its result to the view through an
 * inner observer that holds the request's own arguments.
 */
class PayBillPresenter(private var v: PayView) : BasePresenter<PayView>(v), PayBillContract {

    override fun loadPayChannels(paramsData: PayBillInfoEntity) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .fetchPayChannelOptions()
                .compose(bindToLifecycle())
                .subscribe(PayChannelObserver(paramsData, getActivity2()))
    }

    /**
     * Queries the order's pay status; the result goes to showPayStatus.
     */
    override fun fetchOrderPayStatus(params: MutableMap<String, Any?>) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .fetchOrderPayStatus(params)
                ?.compose(bindToLifecycle())
                ?.subscribe(PayStatusObserver(getActivity2()))
    }

    override fun requestSign(payMode: String, params: MutableMap<String, Any?>) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .fetchPaySign(params)
                ?.compose(bindToLifecycle())
                ?.subscribe(SignObserver(payMode, getActivity2()))
    }

    /**
     * The context is cast to Activity, so a null or non-Activity context throws a cast exception
     * at construction, before any request is subscribed.
     */
    inner class PayChannelObserver(val paramsData: PayBillInfoEntity, context: Context?)
        : LoadingObserver<PayChannelEntity>(context as Activity) {
        override fun onData(entity: PayChannelEntity?) {
            super.onData(entity)

            // A null payload is dropped silently, so the view is never told about an empty
            // response.
            if (entity != null) {
                v.showPayInfo(paramsData, entity)
            }
        }
    }

    /**
     * payMode is carried through so the view knows which channel the returned sign belongs to.
     */
    inner class SignObserver(private val payMode: String, context: Context?)
        : LoadingObserver<SignEntity>(context as Activity) {
        override fun onData(entity: SignEntity?) {
            super.onData(entity)

            if (entity != null) {
                v.onSignSuccess(payMode, entity)
            }
        }
    }

    inner class PayStatusObserver(context: Context?)
        : LoadingObserver<PayStatusEntity>(context as Activity) {
        override fun onData(entity: PayStatusEntity?) {
            super.onData(entity)

            if (entity != null) {
                v.showPayStatus(entity)
            }
        }
    }
}
