package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lzh.compiler.parceler.annotation.Arg
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.AdEntity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HouseListOtherRoomAdapter
import com.gardevik.homemodule.bean.ConnectMobileEntity
import com.gardevik.homemodule.bean.EntrustChatUrlResp
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.HouseFaqInfo
import com.gardevik.homemodule.bean.OtherRoomHouseList
import com.gardevik.homemodule.bean.SaveHousePackageBean
import com.gardevik.homemodule.dialog.SharePosterDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.api.ApiService
import api.view.HouseDetailView
import app.home.api.HomeApiService
import lifecycle.LifecycleEvent
import app.navigation.Router
import app.navigation.SchemeRouter
import network.ApiConfig
import net.bravelin.BaseObserver
import permissions.PermissionRequester
import phone.PhoneCallListener
import app.home2.OrderCheckoutView
import app.util2.LoadingDialogs
import app.util2.StringUtil
import app.util2.UserPrefs
import app.util2.WeChatShare
import util.awaitCommonResp

class HouseDetailActivity : BaseMvpActivity<OrderCheckoutView>(), HouseDetailView, View.OnClickListener {
    private var houseVideo: HouseDetailBean.HouseVideo? = null

    private var savedText: String? = null

    private var mediaList: List<HouseDetailBean.Media>? = null

    /**
     * 房源id
     */
    @Arg(value = "house_id")
    var houseId: String? = null

    @Arg(value = "photo_task")
    var photoTask: Boolean? = null

    //推送的用户手机号
    @Arg(value = "push_user_mobile")
    var pushUserMobile: String? = null

    private var firstLoad: Boolean = false

    /**
     * 房源详情信息数据
     */
    private var houseDetail: HouseDetailBean? = null

    /**
     * 房东联系方式数据
     */
    private lateinit var connectMobile: ConnectMobileEntity

    /**
     * 入口，记录从哪里跳转到房源详情的
     */
    @Arg(value = "entrance")
    var entrance = "0"

    /**
     * 是否需要回访用户信息
     */
    @Arg(value = "need_return_info")
    var needReturnInfo: String = ""

    /**
     * 位置信息
     */
    @Arg(value = "position_info")
    var positionInfo: String = ""

    private val otherRoomAdapter = HouseListOtherRoomAdapter()

    var faqList: List<HouseFaqInfo> = listOf()

    //额外信息
    private var extraInfo: String = ""

    fun openEntrustChat() {
        val loadingDialog = LoadingDialogs.createLoadingDialog(this)
        loadingDialog.show()
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getEntrustChatUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(LifecycleEvent.DESTROY))
            .subscribe(object : BaseObserver<EntrustChatUrlResp?>() {
                // Every outcome (failure response, data or thrown error) dismisses the same
                // loading dialog shown before the request.
                override fun onFailure(value: CommonResp<EntrustChatUrlResp?>?) {
                    ToastUtil.showNormal(value?.msg)
                    loadingDialog.dismiss()
                }

                override fun onData(value: EntrustChatUrlResp?) {
                    //跳转
                    if (!value?.moduleUrl.isNullOrBlank()) {
                        SchemeRouter.getInstance().openUrl(this@HouseDetailActivity, value?.moduleUrl)
                    }
                    loadingDialog.dismiss()
                }

                // The base handler runs first, then the dialog is dismissed.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    loadingDialog.dismiss()
                }
            })
    }

    fun showUsageNotice() {
        val confirmDialog = BltMessageDialog().apply {
            setStyle(2)
            setTitle("使用须知")
            setMessage(
"使用小程序，请仔细阅读以下规则说明:" +
"\n1.使用小程序联系房东时，不得对房东有辱骂、侮辱房东行为；" +
"\n2.不得要求房东支付高于小程序展示的佣金比例的佣金；" +
"\n3.不得对小程序推送的客源有侮辱、辱骂等行为；" +
"\n4.不得有恶意举报、诋毁小程序的行为；" +
"\n5.小程序房源，不得有过度承诺租客的行为" +
"\n"
            )
            setConfirmText("我同意")
            setConfirmColor(ContextCompat.getColor(this@HouseDetailActivity, R.color.color_179CD6))
            setCancelText("拒绝")
            setSelectListener { dialog, which ->
                val activity = this@HouseDetailActivity
                onManagedMobileDialogResult(this, activity, dialog, which)
            }
        }
        confirmDialog.showDialog(supportFragmentManager)
    }

    fun startCallListener() {
        val telecomManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any exception while registering the call-state listener is swallowed, so call tracking
        // silently stays off.
        try {
            //监听通话状态
            val listener = PhoneCallListener()
            listener.setCallback {
                val activity = this@HouseDetailActivity
                registerPhoneCallListener(activity, telecomManager, listener)
            }
            // The callback re-registers through registerPhoneCallListener on each call-state
            // notification.
            telecomManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
        } catch (_: Exception) {
        }
    }

    override fun showAddress(address: String?) {
        // Without loaded house details there is nothing to put on the poster, so no dialog is
        // shown.
        val detail = houseDetail ?: return
        val dialog = SharePosterDialog()
        dialog.setData(
            UserPrefs.getUserMobile(this), address ?: "", createHouseInfoData(detail)
        )
        // If showing the fragment fails, the error is only printed and the poster is skipped.
        try {
            dialog.show(supportFragmentManager, "")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun onAdClick(entity: AdEntity.AdDetailEntity) {
        // A URL scheme takes priority over web_url. When both are empty, the click does nothing.
        if (StringUtil.isNotEmpty(entity.urlScheme)) {
            SchemeRouter.getInstance().openUrl(this@HouseDetailActivity, entity.urlScheme)
        } else if (StringUtil.isNotEmpty(entity.web_url)) {
            val bundle = Bundle()
            bundle.putString("web_url", entity.web_url)
            Router.openWithBundle(this@HouseDetailActivity, "/OARWebModule/generalWebViewPage", bundle)
        }
    }

    fun callLandlord() {
        // The order matters: a special connection (connect_to_special == 1) always takes the
        // return-info path, even when not_call_tips is set. The web page opens only when there are
        // no tips, and otherwise the tips are shown.
        if (houseDetail?.connect_to_special == 1) {
            applyReturnInfo()
        } else if (houseDetail?.not_call_tips.isNullOrEmpty()) {
            // houseId must be set here, or this throws.
            presenter.openWebPage(houseId!!)
        } else {
            showMessage(houseDetail?.not_call_tips!!)
        }
    }

    override fun showOtherRoomHouses(list: OtherRoomHouseList?) {
        // A null result is treated as an empty list, which also hides the "other rooms" title.
        val houseResBeanList = list?.houseResBeanList ?: listOf()
        otherRoomAdapter.setNewData(houseResBeanList)
        val tvOtherRoomTitle = findViewById<TextView>(R.id.tvOtherRoomTitle)
        tvOtherRoomTitle.visibility = if (houseResBeanList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun showCancelProtectDialog() {
        val dialog = BltMessageDialog().apply {
            setTitle("提示")
            setMessage("您确认取消保护此房源吗？")
            setStyle(2)
            showDialog(supportFragmentManager)
            // The dialog is shown first, and the result handler is attached afterwards on the same
            // instance.
            setSelectListener { dial, which -> onConfirmSubmitResult(this@HouseDetailActivity, this, dial, which) }
        }
    }

    fun showCallDialog() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_call, null)
        val callDialog = BottomSheetDialogFx(this)
        callDialog.setContentView(contentView)
        val params: MutableMap<String, String> = HashMap()
        // houseId must be non-null when this dialog opens, or this throws.
        params["house_id"] = houseId!!
        // need_return_info is sent only when the detail provides it, so the key is otherwise
        // absent.
        houseDetail?.need_return_info?.let {
            params["need_return_info"] = it
        }
        val tv_phone_num = contentView.findViewById<TextView>(R.id.tv_phone_num)
        val et_phone_num = contentView.findViewById<EditText>(R.id.et_phone_num)
        val ll_change = contentView.findViewById<View>(R.id.ll_change)
        val ll_call_usual = contentView.findViewById<View>(R.id.ll_call_usual)
        val tv_landlord_name = contentView.findViewById<TextView>(R.id.tv_landlord_name)
        val ll_landlord_name = contentView.findViewById<View>(R.id.ll_landlord_name)
        val tv_recharge_vip = contentView.findViewById<View>(R.id.tv_recharge_vip)
        val llAnsweringRecord = contentView.findViewById<View>(R.id.llAnsweringRecord)
        val tv_phone_des = contentView.findViewById<TextView>(R.id.tv_phone_des)
        tv_phone_des.text = houseDetail?.landlord_mobile_text

        //应答记录
        if (houseDetail?.lan_co_type == "5") {
            llAnsweringRecord.setOnClickListener {
                val activity = this@HouseDetailActivity
                openAnsweringRecord(activity, callDialog, it)
            }
        } else {
            llAnsweringRecord.visibility = View.GONE
        }

        // 判断是否存在房东的姓氏
        if (houseDetail?.connect_last_name.isNullOrEmpty()) {
            ll_landlord_name.visibility = View.GONE
        } else {
            ll_landlord_name.visibility = View.VISIBLE
            val mTempStr: String = houseDetail?.connect_last_name ?: ""
            tv_landlord_name.text = mTempStr
            // An asterisk in the surname means it is masked, so the VIP recharge entry is shown.
            tv_recharge_vip.visibility = if (mTempStr.contains("*")) View.VISIBLE else View.GONE
        }
        tv_phone_num.text = UserPrefs.getUserMobile(this)
        contentView.findViewById<View>(R.id.tv_change_phone_num).setOnClickListener {
            toggleTipViews(ll_change, ll_call_usual, it)
        }

        val activity = this@HouseDetailActivity

        tv_recharge_vip.setOnClickListener {
            openVipCenter(activity, callDialog, it)
        }

        // 备用手机号拨号
        contentView.findViewById<View>(R.id.tv_call_backup).setOnClickListener {
            // The backup-number and usual-number buttons share the same params and input field and
            // differ only in the submit call.
            submitMobileTypeTwo(params, et_phone_num, activity, callDialog, it)
        }

        // 普通号码
        contentView.findViewById<View>(R.id.tv_call_usual).setOnClickListener {
            submitMobileTypeZero(params, et_phone_num, activity, callDialog, it)
        }

        // 关闭弹窗
        contentView.findViewById<View>(R.id.iv_close).setOnClickListener {
            onCloseDialogClick(callDialog, it)
        }
        contentView.findViewById<View>(R.id.tv_look_phone).setOnClickListener {
            onLandlordMobileClick(activity, it)
        }
        callDialog.show()
    }

    suspend fun reportLandlordContact(landlordImId: String) {
        val service = ApiConfig.getApiRetrofit().create(ApiService::class.java)
        val params = mapOf(
            "agency_user_id" to landlordImId,
            "source" to "7",
            "house_id" to (houseId ?: "")
        )
        // This suspends until the common response arrives.
        service.autoSendImMsg(params).awaitCommonResp()
    }

    override fun showSavePackage(data: SaveHousePackageBean) {
        Glide.with(this)
            .asBitmap()
            .load(data.share_info?.hd_image_url)
            .into(object : CustomTarget<Bitmap?>() {
                // The share is built only after the HD image has loaded. If loading fails, no
                // share request is sent.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    val api = WeChatShare.createWxApi(this@HouseDetailActivity)
                    val miniProgramObject = WXMiniProgramObject()
                    miniProgramObject.webpageUrl = "http://house-share.example/"
                    miniProgramObject.miniprogramType =
                        WeChatShare.parseMiniProgramType(data.share_info?.mini_program_type)
                    miniProgramObject.userName = data.share_info?.user_name

                    //小程序页面路径
                    miniProgramObject.path = data.share_info?.path

                    val msg = WXMediaMessage(miniProgramObject)
                    msg.title = data.share_info?.title
                    msg.description = data.share_info?.desc

                    // The thumbnail is compressed to at most 128 * 1024 = 131072 bytes before it
                    // is attached to the message.
                    msg.thumbData = WeChatShare.compressToLimit(
                        resource,
                        128 * 1024
                    )

                    val req = SendMessageToWX.Req()
                    // The current time in milliseconds gives each share request its own
                    // transaction string.
                    req.transaction = System.currentTimeMillis().toString()
                    req.message = msg
                    // WXSceneSession sends the mini program card to a chat session.
                    req.scene = SendMessageToWX.Req.WXSceneSession

                    api.sendReq(req)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    fun showHideHouseConfirm() {
        //注意：非vip用户不能使用
        if (houseDetail?.is_vip_user != "1") {
            showMessage(houseDetail?.not_vip_tips ?: "")
            return
        }
        val hideHouseDialog = BltMessageDialog().apply {
            setTitle("您确定保护此房源？")
            setMessage("您保护此房源以后，此房${houseDetail?.hide_hours}小时内不会展示给其他中介，您的保护额度还剩${houseDetail?.last_hide_cnt}套")
            setStyle(2)
            // The dialog is shown, then onConfirmCancelResult receives the button choice.
            showDialog(supportFragmentManager)
            setSelectListener { dial, which ->
                val activity = this@HouseDetailActivity
                onConfirmCancelResult(activity, this, dial, which)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun showConnectMobile(data: ConnectMobileEntity) {
        // connectMobile is lateinit and is assigned here before the permission request, so later
        // steps can read it.
        this.connectMobile = data
        val permissionObservable = PermissionRequester(this).requestPermission(Manifest.permission.CALL_PHONE)
        // Only the CALL_PHONE result is acted on. A grant triggers invokeRefresh, and a denial
        // only shows a warning.
        permissionObservable.filter { it.name == Manifest.permission.CALL_PHONE }
            .subscribe { permission ->
                if (permission.granted) {
                    invokeRefresh()
                } else {
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }
}
