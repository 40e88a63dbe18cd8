package app.home2

import app.presenter.PresenterLifecycle
import com.gardevik.homemodule.bean.UserStatusBean

/**
 * 订单结算视图接口
 * Order Checkout View Interface
 *
 * 继承自 PresenterLifecycle，提供订单结算相关的 UI 操作
 * Extends PresenterLifecycle, providing order checkout related UI operations
 */
interface OrderCheckoutView : PresenterLifecycle {
    /**
     * 显示用户状态
     * Show user status
     */
    fun showUserStatus(status: String, userStatus: UserStatusBean)

    /**
     * Screen actions for checking out an order.
     */
    fun jumpToPage(status: String, msg: String)

    fun showConfirm(videoUrl: String, shareId: String?)

    fun showTip(houseId: String, houseReturnInfo: String?)

    fun showDialog(houseId: String, houseReturnInfo: String?)

    fun showHint(houseId: String)

    fun showWarning(houseId: String)

    fun showCustomer(houseId: String, houseReturnInfo: String?)

    fun showError(houseId: String)

    fun updateStatus(houseId: String?)

    /**
     * Opens real-name authentication; the flag is passed through unchanged.
     */
    fun openRealNameAuth(houseId: String, from: String, withLoading: Boolean)

    fun reload()

    fun applyParams(params: Map<String, Any>)

    fun openLink(houseId: String)

    /**
     * Opens the payment page; the second value may be null.
     */
    fun openPayPage(houseId: String, houseReturnInfo: String?, checkUserHouse: Boolean)

    fun showPayResult(houseId: String)

    fun showAlert(houseId: String, houseReturnInfo: String?)

    /**
     * All five values are passed as strings.
     */
    fun submitRentApplication(
        houseId: String,
        picTask: String,
        houseReturnInfo: String,
        positionInfo: String,
        entrance: String
    )

    fun goBack(houseId: String)

    /**
     * Stores the map as given for use later on.
     */
    fun saveParams(params: HashMap<String, Any>)

    fun navigateToOrder(houseId: String)

    fun showLoadError(type: String)

    fun showSuccess(houseId: String)

    fun showToast(houseId: String)

    fun showProgress(houseId: String)

    fun hideProgress()

    fun openWebPage(houseId: String)

    fun showOrderError(houseId: String)

}
