package com.gardevik.homemodule.ui

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Paint
import android.os.Bundle
import android.os.IBinder
import android.widget.TextView
import api.view.EmptyHouseView
import app.ui.common.DialogQueue
import app.common.keys.requestStoragePermission
import app.util2.AppPrefs
import app.home2.BaseSearchView
import app.home2.HouseDetailPresenter
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R
import com.gardevik.homemodule.update.UpdateDialogFragment
import com.gardevik.homemodule.update.UpdateProgressDialogFragment
import com.gardevik.homemodule.update.UpdateService

class RemindUpdateActivity : BaseMvpActivity<BaseSearchView>(), EmptyHouseView {
    lateinit var dialogManageComponent : DialogQueue

    private var serviceConnection: ServiceConnection? = null
    private var progressDialog: UpdateProgressDialogFragment? = null
    private var updateDialog: UpdateDialogFragment? = null

    override fun initViews() {
        super.initViews()
        val bltStatusBarManager = BltStatusBarManager(this)
        bltStatusBarManager.applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    private fun requestDownloadPermission(url: String?) {
        requestStoragePermission(
            this,
            "permission_download_apk",
            { startDownload(url!!) },
        )
    }

    private fun startDownload(url: String) {
        val intent = Intent(this, UpdateService::class.java)
        intent.putExtra("url", url)
        try {
            bindUpdateService()
            bindService(intent, serviceConnection!!, BIND_AUTO_CREATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindUpdateService() {
        // Reuses the one connection, so later downloads rebind with the same listener and the
        // force flag read on its first creation.
        if (serviceConnection != null) return
        val isKey = AppPrefs.getUpdateForce()
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder?) {
                if (binder == null) {
                    unbindUpdateService()
                    return
                }
                // A null binder means the service gave nothing to drive, so the binding is dropped
                // instead of waiting on it.
                val svc = binder as UpdateService.LocalBinder
                val progress = svc.getProgress()
                // Progress 2 from the binder ends the binding without opening a progress dialog or
                // setting a listener.
                if (progress == 2) {
                    unbindUpdateService()
                    return
                }
                // The prompt is closed before the progress dialog opens, so the two are never
                // shown together.
                updateDialog?.dismiss()
                val service = svc.getService()
                service.setListener { state, percent ->
                    handleProgress(isKey, state, percent)
                }
                progressDialog = UpdateProgressDialogFragment()
                // A force flag of "2" marks a forced update; a null or non-numeric flag counts as
                // not forced.
                progressDialog?.setForceUpdate(isKey?.toIntOrNull() == 2)
                progressDialog?.show(supportFragmentManager)
            }

            override fun onServiceDisconnected(name: ComponentName) {

            }

        }
    }

    private fun handleProgress(isKey: String?, state: Int, percent: Int) {
        when (state) {
            1 -> updateProgress(percent)

            // States 2 and 3 both end the download: the dialog is closed unless the update is
            // forced, then the service is unbound.
            2, 3 -> {
                if (progressDialog != null) {

                    try {
                        // For a forced update the progress dialog stays open; a null or
                        // non-numeric flag throws here and is swallowed, so the dialog also stays.
                        if (isKey!!.toInt() != 2) {
                            progressDialog?.dismiss()
                        }
                    } catch (e: Exception) {}
                }

                unbindUpdateService()
            }
        }
    }

    fun updateProgress(percent: Int) {
        val dialog: Dialog? = progressDialog?.getDialog()
        // Progress is dropped while the dialog is not showing, such as before it is attached.
        if (progressDialog == null || dialog == null || !dialog.isShowing()) return

        progressDialog?.setProgress(percent)
    }

    private fun showUpdateDialog() {

        val isKey = AppPrefs.getUpdateForce()

        val version = AppPrefs.getVersionNumber()
        val updateTips = AppPrefs.getUpdateTips()
        val url = AppPrefs.getUpdateUrl()

        // A flag of "0" means no update is offered; any other flag, null included, goes on to the
        // prompt.
        if (isKey != null) {
            if (isKey == "0") {
                ToastUtil.showNormal("已是最新版本")
                return
            }
        }

        // 更新提示弹框
        updateDialog ?: run {
            updateDialog = UpdateDialogFragment()
        }

        updateDialog?.setVersion(version)
        updateDialog?.setTips(updateTips)
        updateDialog?.isCancelable = false
        // A null or non-numeric flag reaches here and counts as not forced.
        updateDialog?.setForceUpdate(isKey?.toIntOrNull() == 2)
        updateDialog?.setListener { _ ->
            requestDownloadPermission(url)
        }

        // Priority 0 queues the prompt behind other dialogs in the same queue; showNextDialog
        // shows whichever is first.
        dialogManageComponent.enqueueWithPriority(updateDialog!!, 0)
        dialogManageComponent.showNextDialog()
    }

    private fun unbindUpdateService() {
        try {
            if (serviceConnection != null) {
                // unbindService throws when the connection is not bound, as on a second unbind;
                // the error is ignored.
                unbindService(serviceConnection!!)
            }
        } catch (e: Exception) {}
    }

    private fun initView() {
        val tvUpdate:TextView= findViewById(R.id.tvUpdate)
        tvUpdate.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvUpdate.paint.isAntiAlias = true
        tvUpdate.setOnClickListener {
            showUpdateDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The queue must exist before initView, since a tap on tvUpdate can reach
        // showUpdateDialog.
        dialogManageComponent = DialogQueue(supportFragmentManager)
        initView()
    }

    override fun getLayoutId(): Int = R.layout.activity_remind_update

    override fun createPresenter(): BaseSearchView  = HouseDetailPresenter(this)

    override fun refresh() {
    }
}
