package app.vip

import android.app.Activity
import android.content.Context
import com.gardevik.base.entity.LoginVipCheckInfo
import net.bravelin.LoadingObserver

class LoginVipCheckCallback(
    private val presenter: LoginPresenter,
    context: Context?
) : LoadingObserver<LoginVipCheckInfo>(context as Activity, "正在登录...") {

    override fun onData(info: LoginVipCheckInfo?) {
        super.onData(info)

        // Null info means nothing to show, so the view is not called.
        if (info == null) {
            return
        }

        presenter.v.showLoginVipCheck(info)
    }
}
