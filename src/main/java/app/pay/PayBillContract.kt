package app.pay

import com.gardevik.tourists.entity.PayBillInfoEntity
import app.presenter.PresenterLifecycle

/**
 * Contract for the bill payment flow: channel list, sign request, then status query.
 */
interface PayBillContract : PresenterLifecycle {

    /**
     * Loads the pay channels available for the bill.
     */
    fun loadPayChannels(paramsData: PayBillInfoEntity)

    /**
     * Requests the payment sign for the given pay mode.
     */
    fun requestSign(payMode: String, params: MutableMap<String, Any?>)

    /**
     * Queries the pay status of the order.
     */
    fun fetchOrderPayStatus(params: MutableMap<String, Any?>)
}
