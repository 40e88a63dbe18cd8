package notify.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.analytics.SensorsTracker
import app.navigation.Router
import app.navigation.SchemeRouter
import app.util2.ActivityStack
import app.util2.StringUtil
import com.gardevik.base.entity.CommonBean
import com.gardevik.hire.main.MainActivity
import org.greenrobot.eventbus.EventBus

object NotificationRouter {
    /**
     * 处理通知点击跳转
     */
    fun handleNotificationRoute(context: Context, type: String?, extrasMap: Map<String, String>?) {
        // When extrasMap is present but has no "code" key, code is null rather than the
        // placeholder.
        val code = if (extrasMap != null) extrasMap["code"] else "无"
        // A null or empty type is tracked with the placeholder text.
        val codeType = if (TextUtils.isEmpty(type)) "无" else type!!
        val scheme = extrasMap?.get("urlScheme")
        SensorsTracker.trackPushMessageClick(code,2,codeType)

        if (!TextUtils.isEmpty(scheme)) {
            val uri = Uri.parse(scheme)

            val queryParameterNames = uri.queryParameterNames

            val bundle = Bundle()
            // Every query parameter is copied as a string, with a missing value stored as an empty
            // string.
            if (StringUtil.isNotEmpty(queryParameterNames)) {
                queryParameterNames.forEach {
                    val queryParameter = uri.getQueryParameter(it) ?: ""
                    bundle.putString(it, queryParameter)
                }
            }
            if (StringUtil.hasText(scheme) && scheme?.contains("Realtorwell://startApp/OARMessageModule/messgePage") == true) { //IM
                // If the main screen is not open, it is started with a bundle telling it to show
                // the message tab; otherwise it is brought forward and told by events to switch
                // and refresh that tab.
                if (ActivityStack.findActivity(MainActivity::class.java) == null) {
                    bundle.putString("switch_fragemnt","2")
                    Router.openWithBundle(context, "/OARAPPModule/mainPage", bundle)
                } else {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    EventBus.getDefault().post(CommonBean("switch_message_fragemnt", "1"))
                    EventBus.getDefault().post(CommonBean("refresh_message_fragemnt", "1"))
                }

            } else if (StringUtil.hasText(scheme) && scheme?.contains("/OARRenterSourceModule/newTripNotification") == true) {
                EventBus.getDefault().post(CommonBean("switch_tourists_fragemnt", "1"))
                // The push_id query parameter, or null when absent, is sent along for the clue
                // refresh.
                EventBus.getDefault().post(CommonBean("refresh_top_clues", bundle.getString("push_id")))

            } else {
                // With no main screen open, the scheme is handed to MainActivity as an extra
                // instead of being opened directly.
                if (ActivityStack.findActivity(MainActivity::class.java) == null) {
                    val bundle1 = Bundle()
                    bundle1.putString("urlScheme", scheme)
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtras(bundle1)
                    context.startActivity(intent)
                } else {
                    SchemeRouter.getInstance().openUrl(context, scheme)
                }
            }
        } else {
            // A notification without a scheme just opens the main screen.
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
