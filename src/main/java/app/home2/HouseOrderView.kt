package app.home2

import app.presenter.PresenterLifecycle
import com.gardevik.homemodule.bean.SubmitOrderResultBean

/**
 * 租房订单视图接口
 * House Order View Interface
 *
 * 继承自 PresenterLifecycle，提供租房订单相关的 UI 操作
 * Extends PresenterLifecycle, providing house order related UI operations
 */
interface HouseOrderView : PresenterLifecycle {
    /**
     * Order actions the house order screen asks its presenter to perform.
     */
    fun getPayChannelList(order: SubmitOrderResultBean)

    fun getRealNameAuthUrl(params: HashMap<String, Any>)

    /**
     * Null or empty ids may be passed; the presenter then leaves them out of the request.
     */
    fun fetchUserStatus(source: String?, houseId: String?, autoHandle: Boolean)

    fun submitOrder()

    fun payOrder(payMode: String, params: HashMap<String, Any>)
}
