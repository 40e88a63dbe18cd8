package app.util2

import android.content.Context

/**
 * 应用状态。
 */
object AppUtils {

    /** 用户是否已同意隐私协议（启动页同意后记入 is_show_private_policy_v1） */
    @JvmStatic
    fun isAgreePrivacy(context: Context?): Boolean = AppPrefs.getBoolean2("is_show_private_policy_v1")
}
