/*
 * Synchronized so two first calls cannot both miss the saved value and store different ids. A new
 * id is a random UUID as 32 hex characters without dashes, stored with commit.
 */
package app.util2

import android.content.Context
import java.util.UUID

/**
 * 设备标识：首次取用时生成一个随机 id 并存入 AppPrefs（udid），此后一直返回同一个值。
 */
object DeviceIds {

    @JvmStatic
    @Synchronized
    fun getDeviceId(context: Context?): String {
        val saved = AppPrefs.getString2(AppPrefs.UDID_KEY)
        if (!saved.isNullOrEmpty()) return saved
        val id = UUID.randomUUID().toString().replace("-", "")
        AppPrefs.putStringCommit(AppPrefs.UDID_KEY, id)
        return id
    }
}
