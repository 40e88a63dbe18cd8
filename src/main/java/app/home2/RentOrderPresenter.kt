package app.home2

import android.app.Activity
import android.content.Context
import api.view.PayResultView
import app.home.api.HomeApiService
import app.presenter.BasePresenter
import com.gardevik.homemodule.bean.PayChannelInfo
import com.gardevik.homemodule.bean.PrePayResultBean
import com.gardevik.homemodule.bean.SubmitOrderResultBean
import com.gardevik.homemodule.bean.UserStatusBean
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * Each call builds its own HomeApiService and binds the request to the presenter lifecycle.
 */
class RentOrderPresenter(
    private val v: PayResultView
) : BasePresenter<PayResultView>(v), RentOrderView {

    /**
     * Fetches the pay channel list and returns it to the view together with the order the caller
     * passed in.
     */
    override fun getPayChannelList(item: SubmitOrderResultBean) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getPayChannelList()
            ?.compose(bindToLifecycle())
            ?.subscribe(
                RentPayChannelObserver(
                    this,
                    item,
                    context
                )
            )
    }

    /**
     * Sends the given map to the pre-pay endpoint; the string comes back unchanged with the result
     * so the view can tell which payment it was.
     */
    override fun payOrder(item: String, position: HashMap<String, Any>) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .prePay(position)
            ?.compose(bindToLifecycle())
            ?.subscribe(
                RentPrePayObserver(
                    this,
                    item,
                    context
                )
            )
    }

    /**
     * Always sends source "1" for this screen.
     */
    override fun fetchUserStatus() {
        val map = mapOf("source" to "1")
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getUserStatus(map)
            ?.compose(bindToLifecycle())
            ?.subscribe(
                RentUserStatusObserver(
                    this,
                    context
                )
            )
    }

    override fun submitOrder() {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .submitOrder()
            ?.compose(bindToLifecycle())
            ?.subscribe(
                RentSubmitObserver(
                    this,
                    context
                )
            )
    }

    /**
     * The context is cast to Activity when the observer is built, so a null or non-Activity
     * context fails at that point.
     */
    class RentPayChannelObserver(
        private val presenter: RentOrderPresenter,
        private val item: SubmitOrderResultBean,
        context: Context?
    ) : LoadingObserver<PayChannelInfo>(context as Activity) {

        /**
         * Null data is ignored; the view is called only when a body arrives.
         */
        override fun onData(data: PayChannelInfo?) {
            super.onData(data)
            data?.let { presenter.v.showPayChannel(it, item) }
        }
    }

    class RentSubmitObserver(
        private val presenter: RentOrderPresenter,
        context: Context?
    ) : LoadingObserver<SubmitOrderResultBean>(context as Activity) {

        override fun onData(data: SubmitOrderResultBean?) {
            super.onData(data)
            data?.let { presenter.v.showSubmitOrder(it) }
        }
    }

    class RentUserStatusObserver(
        private val presenter: RentOrderPresenter,
        context: Context?
    ) : LoadingObserver<UserStatusBean>(context as Activity) {

        override fun onData(data: UserStatusBean?) {
            super.onData(data)
            data?.let { presenter.v.showUserStatus(it) }
        }
    }

    /**
     * Holds the caller's string so it can be returned alongside the pre-pay result.
     */
    class RentPrePayObserver(
        private val presenter: RentOrderPresenter,
        private val item: String,
        context: Context?
    ) : LoadingObserver<PrePayResultBean>(context as Activity) {

        override fun onData(data: PrePayResultBean?) {
            super.onData(data)
            data?.let { presenter.v.showPrePayResult(item, it) }
        }
    }
}
