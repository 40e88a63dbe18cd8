package app.home2

import android.app.Activity
import android.content.Context
import api.view.PayView
import app.home.api.HomeApiService
import app.presenter.BasePresenter
import com.gardevik.homemodule.bean.PayChannelInfo
import com.gardevik.homemodule.bean.PrePayResultBean
import com.gardevik.homemodule.bean.RealNameAuthUrlBean
import com.gardevik.homemodule.bean.SubmitOrderResultBean
import com.gardevik.homemodule.bean.UserStatusBean
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * Same request pattern as the rent order presenter, but it reports to a PayView and adds real-name
 * and house status checks.
 */
class HouseOrderPresenter(
    private val v: PayView
) : BasePresenter<PayView>(v), HouseOrderView {

    override fun getPayChannelList(order: SubmitOrderResultBean) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getPayChannelList()
            ?.compose(bindToLifecycle())
            ?.subscribe(
                HousePayChannelObserver(
                    this,
                    order,
                    context
                )
            )
    }

    override fun payOrder(payMode: String, params: HashMap<String, Any>) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .prePay(params)
            ?.compose(bindToLifecycle())
            ?.subscribe(
                HousePrePayObserver(
                    this,
                    payMode,
                    context
                )
            )
    }

    /**
     * The map is sent as given to the real-name auth url endpoint.
     */
    override fun getRealNameAuthUrl(params: HashMap<String, Any>) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getRealNameAuthUrl(params)
            ?.compose(bindToLifecycle())
            ?.subscribe(
                HouseRealNameObserver(
                    this,
                    context
                )
            )
    }

    /**
     * A null first value leaves out "source"; a null or empty second value leaves out "house_id",
     * so the request may carry no fields at all.
     */
    override fun fetchUserStatus(source: String?, houseId: String?, autoHandle: Boolean) {
        val map = mutableMapOf<String, Any>()
        source?.let { map["source"] = it }
        if (!houseId.isNullOrEmpty()) map["house_id"] = houseId
        // The boolean is not sent with the request; the observer holds it and passes it to the
        // view with the result.
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getUserStatus(map)
            ?.compose(bindToLifecycle())
            ?.subscribe(
                HouseUserStatusObserver(
                    this,
                    autoHandle,
                    context
                )
            )
    }

    override fun submitOrder() {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .submitOrder()
            ?.compose(bindToLifecycle())
            ?.subscribe(
                HouseSubmitObserver(
                    this,
                    context
                )
            )
    }

    /**
     * Building any of these observers casts the context to Activity, so a null context throws.
     */
    class HousePayChannelObserver(
        private val presenter: HouseOrderPresenter,
        private val order: SubmitOrderResultBean,
        context: Context?
    ) : LoadingObserver<PayChannelInfo>(context as Activity) {

        override fun onData(data: PayChannelInfo?) {
            super.onData(data)
            data?.let { presenter.v.showPayChannel(it, order) }
        }
    }

    class HouseRealNameObserver(
        private val presenter: HouseOrderPresenter,
        context: Context?
    ) : LoadingObserver<RealNameAuthUrlBean>(context as Activity) {

        override fun onData(data: RealNameAuthUrlBean?) {
            super.onData(data)
            data?.let { presenter.v.showRealNameAuthUrl(it) }
        }
    }

    class HouseSubmitObserver(
        private val presenter: HouseOrderPresenter,
        context: Context?
    ) : LoadingObserver<SubmitOrderResultBean>(context as Activity) {

        override fun onData(data: SubmitOrderResultBean?) {
            super.onData(data)
            data?.let { presenter.v.showSubmitOrder(it) }
        }
    }

    /**
     * Carries the caller's flag through to showPayStatus unchanged.
     */
    class HouseUserStatusObserver(
        private val presenter: HouseOrderPresenter,
        private val autoHandle: Boolean,
        context: Context?
    ) : LoadingObserver<UserStatusBean>(context as Activity) {

        /**
         * The view is called only when the response body is not null.
         */
        override fun onData(data: UserStatusBean?) {
            super.onData(data)
            data?.let { presenter.v.showPayStatus(autoHandle, it) }
        }
    }

    class HousePrePayObserver(
        private val presenter: HouseOrderPresenter,
        private val payMode: String,
        context: Context?
    ) : LoadingObserver<PrePayResultBean>(context as Activity) {

        override fun onData(data: PrePayResultBean?) {
            super.onData(data)
            data?.let { presenter.v.showPrePayResult(payMode, it) }
        }
    }
}
