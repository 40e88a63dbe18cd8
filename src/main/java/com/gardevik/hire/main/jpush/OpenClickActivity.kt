package com.gardevik.hire.main.jpush

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.jpush.android.api.JPushInterface
import app.navigation.Router
import notify.push.NotificationRouter
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import app.util2.GsonUtils
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup

/**
 * 用于做消息跳转的Activity.
 */

class OpenClickActivity : AppCompatActivity(),
    ViewLookup {

    companion object {
        const val TAG = "OpenClickActivity"
        const val KEY_MSGID = "msg_id"
        const val KEY_WHICH_PUSH_SDK = "rom_type"
        const val KEY_TITLE = "n_title"
        const val KEY_CONTENT = "n_content"
        const val KEY_EXTRAS = "n_extras"
    }

    private val viewDelegate = CachedViewLookup()
    private var contentView: TextView? = null

    /**
     * Payload comes from the intent data URI first, then from the JMessageExtra extra when the
     * data is empty.
     */
    private fun handleOpenedNotification() {
        Log.d(TAG, "用户点击打开了通知 " + intent.data)

        var msgContent = if (intent.data != null) intent.data.toString() else null
        if (TextUtils.isEmpty(msgContent) && intent.extras != null) {
            msgContent = intent.extras?.getString("JMessageExtra")
        }

        Log.w(TAG, "msg content is $msgContent")
        // With no payload the activity still closes, because the caller's finally block is never
        // reached; it stays open until the user leaves.
        if (TextUtils.isEmpty(msgContent)) {
            return
        }

        try {
            val jsonObject = JSONObject(msgContent)
            val msgId = jsonObject.optString(KEY_MSGID)
            val whichPushSDK = jsonObject.optInt(KEY_WHICH_PUSH_SDK).toByte()
            val title = jsonObject.optString(KEY_TITLE)
            val content = jsonObject.optString(KEY_CONTENT)
            val extras = jsonObject.optString(KEY_EXTRAS)
            Log.w(TAG, extras)
            Log.w(TAG, (extras.isNotEmpty()).toString())
            // An empty or "{}" extras object has no route, so the main page is opened instead.
            if (extras.isNotEmpty() && extras != "{}") {
                // Values must all be strings; other types make Gson throw, which is caught
                // below.
                val map: Map<String, String> =
                    GsonUtils.getGson().fromJson(
                        extras,
                        object : TypeToken<Map<String, String>>() {}.type
                    )
                NotificationRouter.handleNotificationRoute(this, title, map)
            } else {
                Router.open(this, "/OARAPPModule/mainPage")
            }
            /**
             * 上报点击了推送。上报之后， JPush服务器端将不再对此消息做重试。此上报成功仅仅标识对消息的点 击，不代表客户端真正弹出了通知栏。
             * 建议: 应用客户端收到通知后，尽早上报。
             */
            JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK)
            // The finally block calls finish again, so the activity always closes after a parse
            // attempt, even when JSON parsing fails.
            finish()
        } catch (e: JSONException) {
            Log.w(TAG, "parse notification error")
        } catch (e: JsonParseException) {
            Log.w(TAG, "parse notification error")
        } finally {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bare TextView gives the activity a content view without inflating a layout; it only
        // exists to route and close.
        contentView = TextView(this)
        setContentView(contentView)
        handleOpenedNotification()
    }

    override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return viewDelegate.findView(owner, id) as T?
    }
}
