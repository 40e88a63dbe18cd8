package com.gardevik.hire.main.rongcloud

import android.content.Context
import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

/**
 * Returning false from both callbacks leaves display and click handling to the RongCloud SDK
 * defaults.
 */
class RongPushMessageReceiverd : PushMessageReceiver() {

    override fun onNotificationMessageArrived(
        context: Context?,
        pushType: PushType?,
        message: PushNotificationMessage?
    ): Boolean {
        return false
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        pushType: PushType?,
        message: PushNotificationMessage?
    ): Boolean {
        return false
    }
}
