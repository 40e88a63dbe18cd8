package com.gardevik.homemodule.ui.photo

import android.os.Bundle
import androidx.activity.compose.setContent
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.gardevik.base.config.BaseActivity
import homemodule.photo.HouseDetailSendPhotosContent
import app.navigation.SchemeRouter

class HouseDetailSendPhotosActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            HouseDetailSendPhotosContent(onBack = {
                onBackPressedDispatcher.onBackPressed()
            }, clickIntent = { item ->
                val moduleUrl = item.module_url
                if (!moduleUrl.isNullOrEmpty()) {
                    val dialog = BltMessageDialog()
                    dialog.setMessage("开通会员即可查看")
                    dialog.setStyle(2)
                    dialog.setConfirmText("去开通")
                    dialog.showDialog(supportFragmentManager)
                    // The listener is set after showDialog, so it relies on the dialog not calling
                    // back before this line runs.
                    dialog.setSelectListener(object : BltBaseDialog.SelectListener {
                        override fun onSelect(baseDialog: BltBaseDialog, which: Int) {
                            // Only choice 0 opens the URL. Every choice closes the dialog,
                            // including a cancel.
                            if (which == BltMessageDialog.CLICK_CONFIRM) {
                                SchemeRouter.getInstance()
                                    .openUrl(
                                        this@HouseDetailSendPhotosActivity, moduleUrl
                                    )
                            }
                            // dismissSafely catches the exception dismiss can throw, for example
                            // after the state is saved, so a late click does not crash.
                            dialog.dismissSafely()
                        }
                    })
                }
            })
        }
    }
}
