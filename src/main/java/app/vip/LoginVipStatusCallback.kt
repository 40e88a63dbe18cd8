package app.vip

import android.app.Activity
import android.content.Context
import com.gardevik.base.entity.LoginVipCheckStatusInfo
import net.bravelin.LoadingObserver

class LoginVipStatusCallback(
    private val presenter: LoginPresenter,
    context: Context?
) : LoadingObserver<LoginVipCheckStatusInfo>(context as Activity, "正在登录...") {
    override fun onData(info: LoginVipCheckStatusInfo?) {
        super.onData(info)

        // Null status info leaves the view unchanged.
        if (info == null) {
            return
        }

        presenter.v.showLoginVipStatus(info)
    }
}
