package app.vip

import android.app.Dialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import net.bravelin.BaseObserver

/**
 * Every terminal path dismisses the dialog, so the loading indicator never stays open.
 */
class StatusUpdateCallback(private val dialog: Dialog) : BaseObserver<String>() {
    override fun onFailure(resp: CommonResp<String>?) {
        ToastUtil.showNormal(resp?.msg)
        dialog.dismiss()
    }

    /**
     * Calls super first for the base error handling, then closes the dialog.
     */
    public override fun onError(throwable: Throwable) {
        super.onError(throwable)
        dialog.dismiss()
    }

    override fun onData(result: String?) {
        dialog.dismiss()
    }

}
