package api.view

import app.refresh.Refreshable
import com.gardevik.homemodule.bean.PayChannelInfo
import com.gardevik.homemodule.bean.PrePayResultBean
import com.gardevik.homemodule.bean.SubmitOrderResultBean
import com.gardevik.homemodule.bean.UserStatusBean

/**
 * Same payment callbacks as PayView, but without real-name auth or a pay-status callback.
 */
interface PayResultView : Refreshable {
    fun showUserStatus(data: UserStatusBean)
    fun showSubmitOrder(data: SubmitOrderResultBean)
    fun showPrePayResult(tag: String, data: PrePayResultBean)
    fun showPayChannel(data: PayChannelInfo, order: SubmitOrderResultBean)
}
