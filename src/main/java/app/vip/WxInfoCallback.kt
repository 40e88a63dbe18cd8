package app.vip

import android.app.Activity
import android.content.Context
import com.gardevik.base.entity.GardevikWxInfo
import net.bravelin.LoadingObserver

class WxInfoCallback(
    private val presenter: UserInfoPresenter,
    context: Context?
) : LoadingObserver<GardevikWxInfo>(context as Activity) {
    override fun onData(info: GardevikWxInfo?) {
        super.onData(info)

        if (info == null) {
            return
        }

        // Reads the base class view, which may be gone, instead of the constructor reference.
        presenter.currentView()?.openCustomerServiceChat(info)
    }
}
