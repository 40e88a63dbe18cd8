package session

import android.content.Context
import com.gardevik.base.entity.UserEntity

/**
 * 登录用户的会话：保存在 "user" 偏好里（UserPrefs 和公共请求参数从这里读取 user_id、ut 等）。
 */
object UserSession {

    private fun prefs(context: Context) = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    /** 登录成功后保存用户信息和令牌 */
    @JvmStatic
    fun saveSession(context: Context, user: UserEntity) {
        prefs(context).edit()
            .putString("user_id", user.user_id)
            .putString("ut", user.ut)
            .putString("phone", user.mobile)
            .putString("nickname", user.nickname)
            .putString("headUrl", user.head_portrait)
            .apply()
    }

    /** 退出登录：清除保存的用户信息 */
    @JvmStatic
    fun clearSession(context: Context) {
        prefs(context).edit().clear().apply()
    }

    /** 当前登录令牌，未登录为空 */
    @JvmStatic
    fun getToken(context: Context): String = prefs(context).getString("ut", "") ?: ""
}
