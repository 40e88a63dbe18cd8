package app.ui.util

import android.content.Context
import android.net.wifi.WifiManager

object WifiUtils {
    /**
     * 检查 WIFI 是否开启
     */
    @JvmStatic
    fun isWifiEnabled(context: Context): Boolean {
        // Uses the application context; a missing service or wrong type yields false instead of
        // throwing.
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return wifiManager?.isWifiEnabled ?: false
    }
}
