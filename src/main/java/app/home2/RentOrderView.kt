package app.home2

import app.presenter.PresenterLifecycle
import com.gardevik.homemodule.bean.SubmitOrderResultBean

/**
 * Order actions a rent order screen can ask its presenter to perform.
 */
interface RentOrderView : PresenterLifecycle {
    fun getPayChannelList(list: SubmitOrderResultBean)

    fun payOrder(item: String, orderData: HashMap<String, Any>)

    fun fetchUserStatus()

    fun submitOrder()
}
