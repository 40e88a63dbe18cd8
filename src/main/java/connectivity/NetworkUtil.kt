/*
 * Reports the legacy type constant of the active network, or -1 when there is no connectivity
 * service, no active network, or the network is not connected. The as? cast turns a missing
 * service into -1 rather than a crash.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络状态。
 */
object NetworkUtil {

    /** 当前网络类型（ConnectivityManager.TYPE_*，1 为 Wi-Fi），无网络时为 -1 */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.takeIf { it.isConnected }?.type ?: -1
    }
}
