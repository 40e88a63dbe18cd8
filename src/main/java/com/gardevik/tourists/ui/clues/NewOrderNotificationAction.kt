package com.gardevik.tourists.ui.clues

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.clues.compose.ActivitySubmitBinding
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import connectivity.NetworkUtil

class NewOrderNotificationAction(private val activity: Activity?, private val binding: ActivitySubmitBinding, private val context: Context, private val state: MutableState<Boolean>) :
    Function0<kotlin.Unit> {
    override fun invoke() {
        // Without a FragmentActivity there is no fragment manager to host the dialog, so nothing
        // is shown.
        if (activity is androidx.fragment.app.FragmentActivity) {
            val dialog = BltMessageDialog().apply {
                title = "新单通知提醒"
                message = "开启出个房通知,准客新单消息第一时间获取"
                setStyle(2)
                confirmText = "去开启"
            }
            dialog.showDialog(activity.supportFragmentManager)
            dialog.setSelectListener(object : BltBaseDialog.SelectListener {
                override fun onSelect(dialog1: BltBaseDialog?, index: Int) {
                    // Index 0 is the confirm button; other choices only dismiss.
                    if (index == 0) {
                        // The flag is set true only when the network type is not 1.
                        binding.submit {setBooleanState(state, NetworkUtil.getNetworkType(context) != 1)}
                    }
                    // Dismisses after every choice, confirm included.
                    dialog.dismissSafely()
                }
            })
        }
    }
}
