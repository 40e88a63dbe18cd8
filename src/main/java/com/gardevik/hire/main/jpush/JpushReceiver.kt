package com.gardevik.hire.main.jpush

import android.content.Context
import android.text.TextUtils
import android.util.Log
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import notify.push.NotificationRouter
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import app.util2.GsonUtils
import app.util2.StringUtil

class JpushReceiver : JPushMessageReceiver() {

    companion object {
        private const val TAG = "JpushReceiver"
        private const val KEY_MSGID = "msg_id"
        private const val KEY_WHICH_PUSH_SDK = "rom_type"
        private const val KEY_TITLE = "n_title"
        private const val KEY_CONTENT = "n_content"
        private const val KEY_EXTRAS = "n_extras"
    }

    /**
     * Runs when the user taps a JPush notification; the extras are parsed as JSON, routed, then
     * the open is reported.
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {

        if (context != null && message != null) {
            PushAutoTrackHelper.trackJPushAppOpenNotification(message.notificationExtras, message.notificationTitle, message.notificationContent, null)
        }

        val msgContent = message.notificationExtras
        // No extras means nothing to route and nothing to report.
        if (TextUtils.isEmpty(msgContent)) {
            return
        }

        try {
            val jsonObject = JSONObject(msgContent)
            val msgId = jsonObject.optString(KEY_MSGID)
            // rom_type falls back to 0 when absent; it is passed on as the byte that
            // reportNotificationOpened expects.
            val whichPushSDK = jsonObject.optInt(KEY_WHICH_PUSH_SDK).toByte()
            val title = jsonObject.optString(KEY_TITLE)
            // 没有单独的 n_extras 时，整个通知附加内容即为附加字段
            val extras = if (StringUtil.isNotEmpty(jsonObject.optString("n_extras"))) {
                jsonObject.optString("n_extras")
            } else {
                msgContent
            }

            // Every value in extras must be a string; a nested object makes Gson throw, in which
            // case routing is skipped but the open is still reported.
            val map: Map<String, String>? = try {
                GsonUtils.getGson().fromJson(extras, object : TypeToken<Map<String, String>>() {}.type)
            } catch (e: JsonParseException) {
                Log.w(TAG, "parse notification extras error")
                null
            }
            if (map != null) {
                NotificationRouter.handleNotificationRoute(context, title, map)
            }
            /**
             * 上报点击了推送。上报之后， JPush服务器端将不再对此消息做重试。此上报成功仅仅标识对消息的点 击，不代表客户端真正弹出了通知栏。
             * 建议: 应用客户端收到通知后，尽早上报。
             */
            JPushInterface.reportNotificationOpened(context, msgId, whichPushSDK)

        } catch (e: JSONException) {
            Log.w(TAG, "parse notification error")
        }
    }

    override fun onMessage(context: Context, message: CustomMessage) {
        // Custom (in-app) messages are ignored on purpose; only notification clicks are handled.
        return
    }

}
