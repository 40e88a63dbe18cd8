package app.vip

import android.app.Activity
import android.content.Context
import net.bravelin.LoadingObserver

class SmsCodeCallback(private val presenter: LoginPresenter,
                      context: Context?
) : LoadingObserver<String>(context as Activity) {
    override fun onData(result: String?) {
        super.onData(result)
        // Success is reported with code 1 so the view shows a prompt.
        presenter.v.showSmsCodeSent(1, "短信发送成功,请稍后")
    }
}
