package net.bravelin

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import app.MainApplication
import app.navigation.Router
import app.util2.LoadingDialogs
import app.util2.StringUtil
import com.elvalio.baseui.toast.ToastUtil
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.ui.base.BlackListDialog
import io.reactivex.disposables.Disposable

/**
 * BaseObserver + 对话框
 */
abstract class LoadingObserver<T> : BaseObserver<T> {

    /**
     * Default text for the loading dialog when the caller gives none.
     */
    companion object {

        private const val MESSAGE = "正在加载..."
    }

    @JvmField
    var loadingDialog: Dialog? = null
    @JvmField
    val activity: Activity?
    @JvmField
    val message: String

    /**
     * The dialog is created here but only shown in onSubscribe.
     */
    @JvmOverloads
    constructor(activity: Activity?, message: String = MESSAGE) : super() {
        this.activity = activity
        this.message = message
        this.loadingDialog = LoadingDialogs.createLoadingDialogWithText(activity, this.message)
    }

    /**
     * Success and onFinished both dismiss, so dismissal runs twice on success; dismissDialog must
     * tolerate that.
     */
    override fun onData(data: T?) {
        dismissDialog()
    }

    override fun onFinished(resp: CommonResp<T>?) {
        dismissDialog()
    }

    /**
     * The server message is toasted before any code-specific handling. A null resp passes the
     * first check and then fails at resp!!.
     */
    override fun onFailure(resp: CommonResp<T>?) {
        if (StringUtil.isNotEmpty(resp?.msg)) {
            ToastUtil.showWarning(resp?.msg)
        }
        // Code 90004 needs a non-null msg; a null msg throws at msg!!.
        if (resp != null && resp.code == 90004) {
            // 封禁
            showBlackListDialog(resp.msg!!)

        } else if (resp!!.code == 90003) {
            // 用户未同意隐私协议
            MainApplication.get().onPrivacyDenied()
        } else if (resp.code == 90000) {
            // 强制更新
            activity?.let {
                // Skipped when no activity was given.
                Router.open(it, "/OARHouseModule/remindUpdatePage")
            }
        }

        dismissDialog()
    }

    /**
     * Skipped when activity is null or destroyed, so the dialog may stay attached to a finished
     * activity without being dismissed here.
     */
    fun dismissDialog() {
        if (activity != null && !activity.isDestroyed) {
            LoadingDialogs.dismissSafely(loadingDialog, activity)
        }
    }

    /**
     * Throws ClassCastException unless activity is an RxAppCompatActivity. Reuses the fragment
     * tagged "black" so repeated bans show a single dialog.
     */
    fun showBlackListDialog(msg: String) {
        val fragByTag =
            (activity as RxAppCompatActivity).supportFragmentManager.findFragmentByTag("black")
        if (fragByTag == null) {
            val dialogFragment = BlackListDialog()
            dialogFragment.setMessage(msg)
            dialogFragment.showDialog(activity.supportFragmentManager, "black")
        } else {
            val dialogFragment = fragByTag as DialogFragment
            if (dialogFragment.dialog != null && !dialogFragment.dialog!!.isShowing) {
                dialogFragment.dialog!!.show()
            }
        }
    }

    /**
     * Always shows the same generic text, not describeError's classified message.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        ToastUtil.showError("网络不给力,请稍候再试")
        dismissDialog()
    }

    /**
     * Showing here ties the dialog to subscription time, not construction time.
     */
    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        if (activity != null && !activity.isDestroyed) {
            LoadingDialogs.showSafely(loadingDialog, activity)
        }

    }
}
