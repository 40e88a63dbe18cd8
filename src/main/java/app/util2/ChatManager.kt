package app.util2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.ImGroupBaseInfoResp
import com.gardevik.base.entity.OtherDetail
import com.gardevik.base.im.MessagePopupFragment
import com.gardevik.base.im.custom.CgfMsgAndBtnMessage
import com.gardevik.base.im.custom.AlsaTroMessage
import com.gardevik.base.im.custom.NoticeMessageCardMessage
import com.gardevik.base.im.custom.OperatorNeedCheckMessage
import com.gardevik.base.im.custom.OperatorNeedCheckMessageItemProvider
import com.gardevik.base.im.custom.RecommendHouseListCardItemProvider
import com.gardevik.base.im.custom.RecommendHouseListCardMessage
import com.gardevik.base.im.custom.RecommendOneAlsaTroMessage
import com.gardevik.base.im.custom.TripChangeMessage
import com.gardevik.base.im.custom.TripChangeMessageItemProvider
import com.gardevik.base.im.custom.TripStateCardMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.common.RLog
import io.rong.imkit.DefaultExtensionModule
import io.rong.imkit.RongContext
import io.rong.imkit.RongExtensionManager
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import java.util.Locale
import host.BaseUrlProvider
import org.json.JSONObject
import app.imageplugin.ImagePluginExtensionModule
import app.chat.provider.CgfMsgAndBtnMessageItemProvider
import app.chat.provider.AlsaTroMessageItemProvider
import app.chat.provider.NoticeMessageCardItemProvider
import app.chat.provider.RecommendOneAlsaTroItemProvider
import app.chat.provider.TripStateCardItemProvider
import network.api.ApiConfig
import net.bravelin.BaseObserver
import collection.ParamMap
import app.navigation.Router
import app.navigation.SchemeRouter
import app.api.ApiService
import app.api.BadgeCountManager

object ChatManager {
    private var debugMode = false

    /**
     * Only what == 1 carrying an IM Message is handled. It runs on the main looper.
     */
    private val messageHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: android.os.Message) {
            if (msg.what == 1) {
                val message = msg.obj
                if (message is Message) {
                    showIncomingMessage(message)
                }
            }
        }
    }

    /**
     * This is evaluated once, when this object is first initialized. connect() compares against
     * this stored value, not a fresh status.
     */
    private val connectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus =
        RongIM.getInstance().currentConnectionStatus

    fun init(context: Application, debugMode: Boolean) {
        ChatManager.debugMode = debugMode
        // The app key depends on the Rong Cloud environment: 0 picks the first key, any other value picks
        // the second.
        val key = if (BaseUrlProvider(context).getRongCloudEnv() == 0) "RONG_APP_KEY_PLACEHOLDER_A" else "RONG_APP_KEY_PLACEHOLDER_B"
        RongIM.init(context, key)
        // Message types and templates are registered after RongIM.init.
        RongIM.registerMessageType(AlsaTroMessage::class.java)
        RongIM.registerMessageTemplate(AlsaTroMessageItemProvider())
        RongIM.registerMessageType(OperatorNeedCheckMessage::class.java)
        RongIM.registerMessageType(TripChangeMessage::class.java)
        RongIM.registerMessageType(CgfMsgAndBtnMessage::class.java)
        RongIM.registerMessageType(TripStateCardMessage::class.java)
        RongIM.registerMessageType(RecommendOneAlsaTroMessage::class.java)
        RongIM.registerMessageType(RecommendHouseListCardMessage::class.java)
        RongIM.registerMessageType(NoticeMessageCardMessage::class.java)
        RongIM.registerMessageTemplate(NoticeMessageCardItemProvider())
        RongIM.registerMessageTemplate(TripStateCardItemProvider())
        RongIM.registerMessageTemplate(RecommendOneAlsaTroItemProvider())
        RongIM.registerMessageTemplate(RecommendHouseListCardItemProvider())
        RongIM.registerMessageTemplate(OperatorNeedCheckMessageItemProvider())
        RongIM.registerMessageTemplate(TripChangeMessageItemProvider())
        RongIM.registerMessageTemplate(CgfMsgAndBtnMessageItemProvider())
        RongIM.setUserInfoProvider(UserInfoLoader(), true)
        RongIM.setGroupInfoProvider(GroupInfoLoader(), true)
        RongIM.getInstance().addUnReadMessageCountChangedObserver({
            BadgeCountManager.firstCount = it
        }, Conversation.ConversationType.PRIVATE)

        RongIM.setOnReceiveMessageListener { message, left ->
            onMessageReceived(context, message, left)
        }
        // The default extension module is swapped for ImagePluginExtensionModule, but only when a
        // DefaultExtensionModule is present.
        val providers = RongExtensionManager.getInstance().extensionModules
        providers?.firstOrNull { it is DefaultExtensionModule }?.let {
            RongExtensionManager.getInstance().unregisterExtensionModule(it)
            RongExtensionManager.getInstance().registerExtensionModule(
                ImagePluginExtensionModule()
            )
        }
        val token = AppPrefs.getString2(TOKEN_PREFIX)
        if (!token.isNullOrBlank()) {
            // On the main thread, connecting waits until the main queue is idle. Elsewhere it
            // starts at once.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler { connectWhenIdle(token) })
            } else {
                connect(token)
            }
        }
    }

    private fun connectWhenIdle(token: String): Boolean {
        connect(token)
        // Returning false removes the IdleHandler, so it connects only once.
        return false
    }

    fun connect(mToken: String?) {
        // A null or blank token is ignored and nothing is stored.
        if (mToken.isNullOrBlank()) {
            return
        }
        val status: RongIMClient.ConnectionStatusListener.ConnectionStatus = connectionStatus
        if (status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED && status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            // The token is saved before connecting, so init() can reconnect with it later.
            AppPrefs.putString(TOKEN_PREFIX, mToken)
            RongIM.connect(mToken, object : RongIMClient.ConnectCallback() {
                /**
                 * 长连接成功
                 */
                override fun onSuccess(userId: String?) {
                    val context = ParamMap<String, Any>()
                    context["is_connect_success"] = "1"
                    context["error_code"] = "0"
                    EventTracker.track(
                        context, "RongConnect"
                    )
                }

                /**
                 * 长连接失败
                 *
                 * @param errorCode 错误码
                 */
                override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
                    val context = ParamMap<String, Any>()
                    context["is_connect_success"] = "0"
                    // A null error code is reported as "-1".
                    context["error_code"] = errorCode?.value ?: "-1"
                    EventTracker.track(
                        context, "RongConnect"
                    )
                }

                override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus?) {}
            })
        }
    }

    fun logout3() {
        // Blanking the stored token stops init() from reconnecting automatically.
        AppPrefs.putString(TOKEN_PREFIX, "")
        RongIM.getInstance().logout()
    }

    private const val TOKEN_PREFIX = "rong_token_"

    class UserInfoLoader : RongIM.UserInfoProvider {
        override fun getUserInfo(userId: String): UserInfo? {
            // This returns null at once. The fetched info arrives later through
            // refreshUserInfoCache.
            loadUserInfo(userId)
            return null
        }

        private fun loadUserInfo(userId: String) {
            ApiConfig.getApiRetrofit()
                .create(ApiService::class.java)
                .getOtherDetail(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<OtherDetail>() {
                    // On failure nothing is cached for this id.
                    override fun onFailure(resp: CommonResp<OtherDetail>?) {

                    }

                    override fun onData(otherDetail: OtherDetail?) {
                        if (otherDetail != null) {
                            android.util.Log.d("RongLog", "getOtherDetail onSuccess: $otherDetail")
                            val nickname = otherDetail.nickname
                            val headPortrait = otherDetail.head_portrait
                            RongIM.getInstance()
                                .refreshUserInfoCache(UserInfo(userId, nickname, Uri.parse(headPortrait)))
                        }
                    }
                })
        }
    }

    /**
     * Like UserInfoLoader, this answers null and fills the cache asynchronously.
     */
    class GroupInfoLoader : RongIM.GroupInfoProvider {
        override fun getGroupInfo(groupId: String): Group? {
            ApiConfig.getApiRetrofit()
                .create(ApiService::class.java)
                .getImGroupBaseInfo(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ImGroupBaseInfoResp>() {
                    override fun onData(imGroupBaseInfoResp: ImGroupBaseInfoResp?) {
                        if (imGroupBaseInfoResp != null) {
                            val imGroupName = imGroupBaseInfoResp.im_group_name
                            val imGroupHeadImg = imGroupBaseInfoResp.im_group_head_img
                            // A null or empty image gives a null Uri rather than parsing an empty
                            // string.
                            val imGroupHeadImgUri: Uri? =
                                if (imGroupHeadImg.isNullOrEmpty()) null else Uri.parse(imGroupBaseInfoResp.im_group_head_img)
                            RongIM.getInstance()
                                .refreshGroupInfoCache(
                                    Group(
                                        imGroupBaseInfoResp.im_group_id, imGroupName, imGroupHeadImgUri
                                    )
                                )
                        }
                    }

                    override fun onFailure(resp: CommonResp<ImGroupBaseInfoResp>?) {}
                })
            return null
        }
    }

    fun startPrivateChat(context: Context?, targetUserId: String?, title: String?) {
        startPrivateChatWithBundle(context, targetUserId, title, null)
    }

    fun startPrivateChatWithBundle(
        context: Context?, targetUserId: String?, title: String?, bundle: Bundle?
    ) {
        if (context != null && !targetUserId.isNullOrEmpty()) {
            if (RongContext.getInstance() == null) {
                RLog.e(
                    "RongIM", "startPrivateChat. RongIM SDK not init, please do after init."
                )
            } else {
                val rongContext =
                    context.applicationInfo.packageName
                val uri =
                    Uri.parse("rong://$rongContext")
                        .buildUpon()
                        .appendPath("conversation")
                        .appendPath(
                            Conversation.ConversationType.PRIVATE.getName().lowercase(Locale.ROOT)
                        )
                        .appendQueryParameter("targetId", targetUserId)
                        .appendQueryParameter("title", title).build()
                val intent = Intent("android.intent.action.VIEW", uri)
                // Restricting the package makes the intent resolve only within this app.
                intent.setPackage(rongContext)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                context.startActivity(intent)
            }
        } else {
            RLog.e(
                "RongIM", "startPrivateChat. context or targetUserId can not be empty!!!"
            )
        }
    }

    private fun showIncomingMessage(message: Message) {
        // With no live resumed activity, the message is dropped without UI.
        val activity: Activity? = ActivityStack.getResumedActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val messageContent: MessageContent? = message.content
        // A TripChangeMessage gets a dialog only on a FragmentActivity. On other activities it
        // falls through to the popup path.
        if (messageContent is TripChangeMessage && activity is FragmentActivity) {
            try {
                val extra = messageContent.extra
                // Malformed JSON lands in the catch and no dialog is shown. optString yields ""
                // for missing keys.
                val json = JSONObject(extra)
                val title = json.optString("title")
                val alertContent = json.optString("alert_content")
                val btnText = json.optString("btn_text")
                val jumpUrl = json.optString("jump_url")
                val webUrl = json.optString("web_url")

                val blcDialog = BltOperationDialog()
                blcDialog.style = 1
                blcDialog.setTitle(title)
                blcDialog.setMessage(alertContent)
                blcDialog.operator1Text = btnText
                blcDialog.buttonOrientation = 1
                blcDialog.setCloseVisible(true)
                // The dialog can only be left through its buttons or close control.
                blcDialog.isCancelable = false
                blcDialog.setSelectListener { dialog: BltBaseDialog?, which: Int ->
                    onTripDialogResult(
                        jumpUrl, activity, webUrl, blcDialog, dialog, which
                    )
                }
                blcDialog.showDialog(activity.supportFragmentManager)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Trip-change dialogs never also trigger the popup.
            return
        }
        // Matched by simple class name, so renaming those activities changes where popups appear.
        if (activity.javaClass.getSimpleName() != "ConversationActivity" && activity.javaClass.getSimpleName() != "ConversationListActivity") {
            activity.runOnUiThread { showPopupOnUi(activity, message) }
        }
    }

    private fun onTripDialogResult(
        jumpUrl: String?,
        activity: Activity?,
        webUrl: String?,
        blcDialog: BltOperationDialog,
        dialog: BltBaseDialog?,
        which: Int
    ) {
        // Only a selection of 3 navigates. jumpUrl takes precedence over webUrl. Every result
        // dismisses the dialog.
        if (which == 3) {
            if (!jumpUrl.isNullOrEmpty()) {
                SchemeRouter.getInstance().openUrl(activity, jumpUrl)
            } else if (!webUrl.isNullOrEmpty()) {
                Router.openWithTwoParams(activity, "/OARWebModule/generalWebViewPage", "web_url", webUrl)
            }
        }
        blcDialog.dismissSafely()
    }

    private fun showPopupOnUi(activity: Activity, message: Message) {
        showMessagePopup(activity, message)
    }

    private fun showMessagePopup(activity: Activity, message: Message) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // This uses the platform FragmentManager and reuses one headless popup fragment, found by
        // tag.
        val fm = activity.fragmentManager
        var popupFragment: MessagePopupFragment? =
            fm.findFragmentByTag(MessagePopupFragment.popupTag) as MessagePopupFragment?
        if (popupFragment == null) {
            popupFragment = MessagePopupFragment()
            fm.beginTransaction().add(popupFragment, MessagePopupFragment.popupTag)
                .commitAllowingStateLoss()
            // Pending transactions are flushed so the fragment is attached before showPopup runs.
            fm.executePendingTransactions()
        }
        popupFragment.showPopup(activity, message)
    }

    private fun onMessageReceived(
        context: Application, message: Message, left: Int
    ): Boolean {
        // The user's own messages produce no popup or dialog.
        if (message.senderUserId != UserPrefs.getUserId(context)) {
            val msg = android.os.Message.obtain()
            msg.what = 1
            msg.obj = message
            // Each new message replaces any pending one. Only the last message within 500 ms is
            // shown.
            messageHandler.removeMessages(1)
            messageHandler.sendMessageDelayed(msg, 500)
        }
        return false
    }
}
