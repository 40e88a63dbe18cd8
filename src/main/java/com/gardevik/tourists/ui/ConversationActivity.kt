package com.gardevik.tourists.ui

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.download.CachedDownloader
import app.navigation.Router
import app.tourists.api.TouristsService
import app.util2.CityUtils
import app.util2.ImmersiveUtil
import app.util2.LoadingDialogs
import app.util2.StringUtil
import app.util2.UserPrefs
import app.util2.awaitCommonResp
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ImAutoQuestion
import com.gardevik.tourists.entity.ImGroupBaseInfoResp
import com.gardevik.tourists.entity.ShowWorkWxQrCodeResp
import com.gardevik.tourists.ui.elvalio.ItineraryListActivity
import com.gardevik.tourists.ui.elvalio.OnlineHouseRecommendActivity
import clue.EmptyPresenter
import clue.EmptyPresenterContract
import clue.EmptyView
import image.FileUtils
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.api.ApiConfig
import org.json.JSONObject
import com.tbruyelle.rxpermissions2.RxPermissions

class ConversationActivity : BaseMvpActivity<EmptyPresenterContract>(), EmptyView {

    private var toolbar: BltToolbar? = null
    private var commonPhrasesView: RecyclerView? = null
    private var recommendHousesButton: View? = null
    private var tipsLayout: View? = null
    private var addWechatButton: View? = null
    private var lookListButton: View? = null
    private var title = "会话"
    private var imGroupId = ""
    private var houseId: String? = null
    private var entrance: String? = null
    private var houseTitle: String? = null
    private var wechatQrCodeUrl: String? = null

    private val commonPhrasesAdapter: CommonPhrasesAdapter = CommonPhrasesAdapter()

    public override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun refresh() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_conversation
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recommendHousesButton = findViewById(R.id.btn_recommend_houses)
        tipsLayout = findViewById(R.id.ll_tips)
        addWechatButton = findViewById(R.id.btn_add_wechat)
        toolbar = findViewById(R.id.tool_bar)
        lookListButton = findViewById(R.id.btn_look_list)

        parseIntentArguments(savedInstanceState)

        val uri = intent.data
        // The conversation type comes from the uri's last path segment, upper-cased to match the
        // enum names; an unknown segment makes valueOf throw, and no uri gives null, which takes
        // the group branch.
        val type = uri?.lastPathSegment?.uppercase(Locale.ROOT)?.let { Conversation.ConversationType.valueOf(it)
        }
        window.statusBarColor = Color.WHITE
        ImmersiveUtil.setStatusBarLightMode(this)

        supportFragmentManager.beginTransaction()
            .replace(R.id.container_view, ConversationFragment(), "conversation")
            .commit()
        toolbar!!.setMenuClickListener { view, i ->
            val dialog = BltBottomChoiceDialog()
            val items = ArrayList<String>()
            items.add("投诉")
            dialog.setItems(items)
            dialog.setOnItemClickListener { dlg: BltBottomChoiceDialog, index: Int ->
                val url = "https://m.feedback.example/webview/imFeedback?userId=" + UserPrefs.getUserId(
                    this@ConversationActivity) + "&targetId=" + imGroupId + "&appName=chugefangApp"
                val bundle = Bundle()
                bundle.putString("title", "投诉")
                bundle.putString("web_url", url)
                Router.openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle)
                dialog.dismissSafely()
            }
            dialog.showDialog(supportFragmentManager)
        }
        // The phrases list lives inside the fragment's layout, so it can only be found once that
        // fragment's view exists; the callback binds the shared adapter whenever the view is
        // (re)created.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is ConversationFragment) {
                    val view = f.getView()
                    if (view != null) {
                        val phrasesView = view.findViewById<RecyclerView>(R.id.rvCommonPhrases)
                        if (phrasesView != null) {
                            commonPhrasesView = phrasesView
                            commonPhrasesView?.adapter = commonPhrasesAdapter
                        }
                    }
                }
            }
        }, false)
        // Private chats show suggested questions and the complaint menu; every other type loads
        // group info and the WeChat QR code and wires the group buttons.
        if (type == Conversation.ConversationType.PRIVATE) {
            loadAutoQuestions()
            recommendHousesButton!!.visibility = View.GONE
            tipsLayout!!.visibility = View.GONE
            toolbar!!.addMenuIcon(R.drawable.blt_dengduo)
            lookListButton!!.visibility = View.GONE
        } else {
            loadGroupInfo()
            loadWechatQrCode()
            recommendHousesButton!!.setOnClickListener { onRecommendHousesClick(this, it) }
            lookListButton!!.setOnClickListener { onItineraryClick(this, it) }
            addWechatButton!!.setOnClickListener { onAddWechatClick(this, it) }
        }
        // This listener is process-wide on the RongIM singleton, so it captures this activity's
        // house and entrance values until onDestroy clears it.
        RongIM.getInstance().setSendMessageListener(object : RongIM.OnSendMessageListener {
            override fun onSend(message: Message): Message {
                val content = message.content
                try {
                    val contentClass: Class<out MessageContent> = content.javaClass
                    // The message content class is only known at runtime, so its "extra" field is
                    // read and rewritten by reflection; a content type without that field throws
                    // and the message is sent unchanged.
                    val field = contentClass.getDeclaredField("extra")
                    field.setAccessible(true)
                    val extraStr = field[content] as String?
                    var jObj: JSONObject
                    try {
                        // A null, empty or non-JSON extra starts from an empty object, so any keys
                        // already present in valid JSON are kept and only the keys below are added
                        // or overwritten.
                        jObj = JSONObject(if (extraStr == null || extraStr.isEmpty()) "{}" else extraStr!!)
                    } catch (e: Throwable) {
                        jObj = JSONObject()
                    }
                    if (entrance != null) {
                        jObj.put("entrance", entrance)
                    } else {
                        // Without an entrance extra in the launching intent, every sent message is
                        // tagged with entrance "5".
                        jObj.put("entrance", "5")
                    }
                    if (houseId != null) {
                        jObj.put("house_id", houseId)
                    }
                    if (houseTitle != null) {
                        jObj.put("house_title", houseTitle)
                    }
                    jObj.put("city_id", CityUtils.getCurrentCityId())
                    // Writing the merged JSON back before returning means the SDK sends the
                    // modified content; the same Message instance is returned.
                    field[content] = jObj.toString()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                return message
            }

            override fun onSent(message: Message?, sentMessageErrorCode: RongIM.SentMessageErrorCode?): Boolean {
                return true
            }
        })
    }


    public override fun onDestroy() {
        // Clearing the global listener stops later conversations from tagging messages with this
        // activity's stale fields and from holding a reference to a destroyed activity.
        RongIM.getInstance().setSendMessageListener(null)
        super.onDestroy()
    }

    private fun parseIntentArguments(savedInstanceState: Bundle?) {
        val uri =
            if (savedInstanceState == null) intent.data else savedInstanceState.getParcelable<Uri>("uri") ?: intent.data
        if (uri != null) {
            var title = uri.getQueryParameter("title")
            if (title == null) title = ""
            // An empty title query keeps the default title rather than blanking the toolbar.
            if (title != "") this.title = title
            imGroupId = uri.getQueryParameter("targetId") ?: ""
            if (!TextUtils.isEmpty(this.title)) {
                toolbar!!.setCustomTitle(this.title)
            }
        }
        houseId = intent.getStringExtra("house_id")
        entrance = intent.getStringExtra("entrance")
        houseTitle = intent.getStringExtra("house_title")
    }

    private fun loadAutoQuestions() {
        lifecycleScope.launch {
            val resp = ApiConfig.getApiRetrofit()
                    .create(TouristsService::class.java)
                    .fetchImAutoQuestion(mapOf("im_uid" to imGroupId)).awaitCommonResp()
            if (resp.code == 0) {
                val data: ImAutoQuestion? = resp.result
                if (data != null) {
                    val items = data.text
                    if (items != null) {
                        commonPhrasesAdapter.setNewData(items)
                        commonPhrasesAdapter.setOnItemClickListener(object :
                            BaseQuickAdapter.OnItemClickListener {
                            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?,
                                                     view: View?,
                                                     i: Int) {
                                val item: ImAutoQuestion.Item? =
                                    commonPhrasesAdapter.getItem(i)
                                val textMessage =
                                    TextMessage
                                        .obtain(
                                            item?.send_text
                                        )
                                // Quick replies are always sent as a private message to imGroupId,
                                // with the send text also used as push content and push data.
                                val message = Message.obtain(
                                    imGroupId,
                                    Conversation.ConversationType.PRIVATE,
                                    textMessage)
                                RongIM.getInstance()
                                    .sendMessage(message,
                                        item?.send_text,
                                        item?.send_text,
                                        null, null)
                            }
                        })
                        if (items.isNotEmpty()) {
                            // The list stays hidden unless at least one phrase arrived; an empty
                            // result keeps it hidden.
                            commonPhrasesView?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun loadGroupInfo() {
        lifecycleScope.launch {
            val groupInfoResp: CommonResp<ImGroupBaseInfoResp> =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .fetchImGroupBaseInfo(imGroupId).awaitCommonResp()
            if (groupInfoResp.code == 0) {
                // A successful response replaces the title taken from the uri, even when the group
                // name is null.
                toolbar?.setCustomTitle(groupInfoResp.result?.im_group_name)
            }
        }
    }

    private fun loadWechatQrCode() {
        lifecycleScope.launch {
            val resp: CommonResp<ShowWorkWxQrCodeResp> =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .fetchShowWorkWxQrCode().awaitCommonResp()
            if (resp.code == 0) {
                wechatQrCodeUrl = resp.result?.qr_code
                if (!wechatQrCodeUrl.isNullOrEmpty()) {
                    // The tip row only appears once a non-empty QR code url is known, so the
                    // add-WeChat button normally has a url to save.
                    tipsLayout?.visibility = View.VISIBLE
                }
            }
        }
    }

    class CommonPhrasesAdapter :
        BaseQuickAdapter<ImAutoQuestion.Item, BaseViewHolder>(R.layout.item_conversation_common_phrases) {
        override fun convert(helper: BaseViewHolder, item: ImAutoQuestion.Item) {
            helper.setText(R.id.text1, item.show_text)
        }

    }

    @SuppressLint("CheckResult")
    fun saveWechatQrCode(qrCodeUrl: String) {
        // Reached with an empty string when the QR code request failed or has not returned yet.
        if (qrCodeUrl.isEmpty()) {
            ToastUtil.showNormal("二维码链接未能成功获取")
            return
        }
        val rxPermissions = RxPermissions(this)
        // Only the write permission is checked here, while the request below asks for both read
        // and write.
        if (rxPermissions.isGranted(
                WRITE_EXTERNAL_STORAGE
            )
        ) {
            // 已允许权限时，直接无感滴下载和保存即可
            downloadAndSaveQrCode(qrCodeUrl)
        } else {
            val messageDialog = BltMessageDialog()
            messageDialog.setTitle("权限提醒")
            messageDialog.setMessage("“出个房儿”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
            messageDialog.setStyle(2)
            messageDialog.setConfirmText("同意")
            messageDialog.setSelectListener { dialog: BltBaseDialog?, which: Int ->
                if (which == BltMessageDialog.CLICK_CONFIRM) {
                    rxPermissions.request(
                        WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE
                    ).subscribe { granted ->
                        if (granted) {
                            downloadAndSaveQrCode(qrCodeUrl)
                        } else {
                            ToastUtil.showNormal("请手动去App设置页面开启“存储”权限")
                        }
                    }
                }
                // The dialog is dismissed for every choice, after the permission request has been
                // started.
                messageDialog.dismissSafely()
            }
            messageDialog.showDialog(supportFragmentManager)
        }
    }

    fun downloadAndSaveQrCode(qrCodeUrl: String) {
        val loadingDialog = LoadingDialogs.createLoadingDialog(this)
        val cachedDownloader = CachedDownloader(application)
        loadingDialog.show()
        cachedDownloader.download(qrCodeUrl, QrCodeDownloadCallback(loadingDialog, this))
    }

    companion object {
        /**
         * Helpers take the activity explicitly so the click lambdas only pass this through.
         */
        private fun onRecommendHousesClick(activity: ConversationActivity, view: View) {
            val intent = Intent(activity, OnlineHouseRecommendActivity::class.java)
            intent.putExtra("im_group_id", activity.imGroupId)
            activity.startActivity(intent)
        }

        private fun onItineraryClick(activity: ConversationActivity, view: View) {
            val intent = Intent(activity, ItineraryListActivity::class.java)
            activity.startActivity(intent)
        }

        private fun onAddWechatClick(activity: ConversationActivity, view: View) {
            val qrCodeUrl = activity.wechatQrCodeUrl
            activity.saveWechatQrCode(qrCodeUrl ?: "")
        }
    }

    class QrCodeDownloadCallback(
        private val loadingDialog: Dialog,
        private val activity: ConversationActivity,
    ) : CachedDownloader.DownloadCallback {
        override fun onSuccess(url: String, file: File) {
            // The loading dialog is closed on both success and failure so it never stays on
            // screen.
            loadingDialog.dismiss()
            // Launching in the activity's lifecycle scope cancels the save if the activity is
            // destroyed first.
            activity.lifecycleScope.launch {
                // Writing the image to the gallery is file I/O, so it runs off the main thread;
                // the saved notice is shown back on the main dispatcher afterwards.
                withContext(Dispatchers.IO) {
                    FileUtils.scanFile(activity, file)
                }
                StringUtil.notifyImageSaved(activity)
            }
        }

        override fun onFailure(url: String, e: IOException) {
            loadingDialog.dismiss()
            ToastUtil.showNormal("下载微信图片失败")
        }
    }
}
