// Stand-in for the Umeng statistics SDK's configuration entry (not served). Statistics go to a
// remote service: this plain stand-in only remembers how the app configured it.
package stats

import android.content.Context

object StatsConfig {
    var appKey: String? = null
    var initialized = false
    var logOn = false
    var encryptOn = false

    /** Before privacy consent: records the key and channel only, collects nothing. */
    @JvmStatic
    fun preInit(context: Context, appKey: String, channel: String) {
        this.appKey = appKey
    }

    /**
     * Only records the key and a flag; Umeng's init also starts collecting and sending statistics.
     */
    @JvmStatic
    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String) {
        this.appKey = appKey
        initialized = true
    }

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        logOn = enabled
    }

    @JvmStatic
    fun setEncryptEnabled(enabled: Boolean) {
        encryptOn = enabled
    }
}
