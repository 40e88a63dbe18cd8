package api.view

import app.refresh.Refreshable
import com.gardevik.homemodule.bean.PayChannelInfo
import com.gardevik.homemodule.bean.PrePayResultBean
import com.gardevik.homemodule.bean.RealNameAuthUrlBean
import com.gardevik.homemodule.bean.SubmitOrderResultBean
import com.gardevik.homemodule.bean.UserStatusBean

/**
 * The tag on showPrePayResult separates prepay requests; the payment channel is always delivered
 * together with its submitted order.
 */
interface PayView : Refreshable {
    fun showRealNameAuthUrl(data: RealNameAuthUrlBean)
    fun showPrePayResult(tag: String, data: PrePayResultBean)
    fun showPayChannel(data: PayChannelInfo, order: SubmitOrderResultBean)
    /**
     * Carries the user status alongside the success flag, so status is available even on failure.
     */
    fun showPayStatus(isSuccess: Boolean, status: UserStatusBean)
    fun showSubmitOrder(data: SubmitOrderResultBean)
}
