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
    fun submitOrder(order: SubmitOrderResultBean)

    fun loadPayParams(params: HashMap<String, Any>)

    /**
     * Null or empty ids may be passed; the presenter then leaves them out of the request.
     */
    fun checkHouseStatus(source: String?, houseId: String?, autoHandle: Boolean)

    fun fetchHouseOrder()

    fun payOrder(payMode: String, params: HashMap<String, Any>)
}
