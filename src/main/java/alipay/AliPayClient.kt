/*
 * Runs the payment call on a new background thread, off the main thread. The resulting 1 or 0 is
 * posted back to the main looper for the callback, and a null order string is sent as empty.
 */
package alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask

/**
 * 支付宝 App 支付：在子线程里用签好的订单串拉起支付宝，结果回到主线程，status 1 为支付成功
 * （resultStatus 9000），0 为未成功。
 */
class AliPayClient private constructor() {

    fun pay(activity: Activity, orderInfo: String?, callback: (Int) -> Unit) {
        Thread {
            val result = PayTask(activity).payV2(orderInfo.orEmpty(), true)
            // Anything but exactly "9000", including a null result map, becomes 0.
            val status = if (result?.get("resultStatus") == "9000") 1 else 0
            Handler(Looper.getMainLooper()).post { callback(status) }
        }.start()
    }

    companion object {
        private val instance = AliPayClient()

        @JvmStatic
        fun getInstance(): AliPayClient = instance
    }
}
