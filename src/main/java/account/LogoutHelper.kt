/*
 * Clears the saved user session by passing the given context straight to UserSession.clearSession.
 */
package account

import android.content.Context
import session.UserSession

/** 退出登录时清除本地保存的用户信息 */
object LogoutHelper {
    @JvmStatic
    fun clearUserInfo(context: Context) {
        UserSession.clearSession(context)
    }
}
