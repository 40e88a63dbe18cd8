package app.vip

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.gardevik.user.entity.LoginVerifyEntity
import com.gardevik.user.widget.LoginVerifyDialog
import net.bravelin.LoadingObserver

class LoginVerifyCallback(private val presenter: LoginPresenter,
                          private val phone: String,
                          context: Context?) : LoadingObserver<LoginVerifyEntity>(context as Activity) {


    override fun onData(entity: LoginVerifyEntity?) {
        super.onData(entity)

        // An empty URL means no verification step, so the SMS code is requested with blank ticket
        // and randstr.
        if (TextUtils.isEmpty(entity?.url)) {
            presenter.requestSmsCode(phone, "", "")
        } else {
            // 弹窗
            val  dialog = LoginVerifyDialog(entity?.url)
            dialog.setCallback { ticket, randstr ->
                presenter.requestSmsCode(phone, ticket, randstr)
            }
            // Assumes the presenter's activity is a FragmentActivity; any other type throws a cast
            // exception.
            dialog.show((presenter.getActivity2() as FragmentActivity).supportFragmentManager)
        }
    }

}
