/*
 * Keeps one Compose state flag for the notice-setting entry and passes that same state object to
 * NewOrderNotificationAction, so whatever that action writes is what shouldShowNoticeSetting reads
 * next; submit runs the given action before the optional callback, so a throwing action skips
 * onSubmit.
 */
package app.clues.compose

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.gardevik.tourists.ui.clues.NewOrderNotificationAction

/**
 * 大厅余额栏的“新单通知设置”入口：是否还显示入口，点开后的提醒弹窗，确认开启后的提交。
 * [onSubmit] 在确认开启后运行（可为空）。
 */
class ActivitySubmitBinding(private val onSubmit: (() -> Unit)?, showNoticeSetting: Boolean) {
    private val noticeState = mutableStateOf(showNoticeSetting)

    fun shouldShowNoticeSetting(): Boolean = noticeState.value

    fun openNoticeSetting(activity: Activity?, context: Context) {
        NewOrderNotificationAction(activity, this, context, noticeState).invoke()
    }

    fun submit(action: () -> Unit) {
        action()
        onSubmit?.invoke()
    }
}
