package app.user.view

import app.refresh.Refreshable
import com.gardevik.base.entity.LoginVipCheckInfo
import com.gardevik.base.entity.LoginVipCheckStatusInfo
import com.gardevik.base.entity.UserEntity

/**
 * The check, status and user callbacks take nullable values, and the SMS-code callback carries a
 * numeric code beside the message so implementations can branch on the code.
 */
interface LoginVipView : Refreshable {
    fun showLoginVipCheck(info: LoginVipCheckInfo?)
    fun showLoginVipStatus(info: LoginVipCheckStatusInfo?)
    fun showSmsCodeSent(code: Int, message: String?)
    fun showUserInfo(user: UserEntity?)
}
