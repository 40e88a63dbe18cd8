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
    fun showUserStatus(action: String, list: UserStatusBean)

    /**
     * Screen actions for checking out an order; the parameter names in these signatures do not
     * always match what the values are used for.
     */
    fun jumpToPage(source: String, text: String)

    fun showConfirm(title: String, message: String?)

    fun showTip(title: String, message: String?)

    fun showDialog(title: String, message: String?)

    fun showHint(houseId: String)

    fun showWarning(erroyId: String)

    fun showCustomer(item: String, msg: String?)

    fun showError(orderId: String)

    fun updateStatus(action: String?)

    /**
     * Opens real-name authentication; the flag is passed through unchanged.
     */
    fun openRealNameAuth(of: String, rightId: String, checked: Boolean)

    fun reload()

    fun applyParams(page: Map<String, Any>)

    fun openLink(url: String)

    /**
     * Opens the payment page; the second url may be null.
     */
    fun openPayPage(originPayUrl: String, url: String?, h: Boolean)

    fun showPayResult(orderId: String)

    fun showAlert(title: String, action: String?)

    /**
     * All five values are passed as strings, the date included.
     */
    fun submitRentApplication(
        contactName: String,
        linkPhoneArea: String,
        contactPhone: String,
        goDate: String,
        houseId: String
    )

    fun goBack(action: String)

    /**
     * Stores the map as given for use later on.
     */
    fun saveParams(orderId: HashMap<String, Any>)

    fun navigateToOrder(orderId: String)

    fun showLoadError(action: String)

    fun showSuccess(msg: String)

    fun showToast(text: String)

    fun showProgress(text: String)

    fun hideProgress()

    fun openWebPage(item: String)

    fun showOrderError(msg: String)

}
