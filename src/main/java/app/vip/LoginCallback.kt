package app.vip

import android.app.Activity
import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.gardevik.base.entity.UserEntity
import net.bravelin.LoadingObserver

class LoginCallback(
    private val presenter: LoginPresenter,
    context: Context?
) : LoadingObserver<UserEntity>(context as Activity, "正在登录...") {

    override fun onData(entity: UserEntity?) {
        super.onData(entity)

        if (entity == null) {
            return
        }

        // The alias is the user id; the view is updated at once without waiting for this
        // asynchronous result.
        JPushInterface.setAlias(presenter.getActivity2(), entity.user_id) { code, _, _ ->
            // 设置别名返回 6017 时重置推送设备
            if (code == 6017) {
                entity.user_id?.let { presenter.resetPushDevice(it) }
            }
        }
        presenter.v.showUserInfo(entity)
    }
}
