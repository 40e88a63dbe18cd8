package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import api.view.HouseDetailView
import app.api.ApiService
import app.density.DisplayUnits
import app.home.api.HomeApiService
import app.home.inquiry.HouseAroundAdapter
import app.home2.HouseDetailPresenter2
import app.home2.OrderCheckoutView
import app.navigation.Router
import app.navigation.SchemeRouter
import tiktok.TiktokApiFactory
import app.ui.common.DialogDismissListener
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.HouseLabelViewFactory
import app.util2.ImageLoader
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import app.util2.ScreenUtils
import app.util2.StringUtil
import app.util2.UserPrefs
import app.util2.WeChatShare
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elvalio.baseui.dialog.BltAdvertisementDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.baseui.widget.RoundedImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.component.BaseDialogFragment
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.AdEntity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.FaceVerifyInfo
import com.gardevik.base.entity.GardevikWxInfo
import com.gardevik.base.entity.ShareEntity
import com.gardevik.base.entity.WxInfo
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.BltNestedScrollView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.base.widget.VerticalScrollTextView
import com.gardevik.base.widget.banner.Banner
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.FeedbackQuesAdapter
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.adapter.HouseDetailPhotoAdapter
import com.gardevik.homemodule.adapter.HouseFaqAdapter
import com.gardevik.homemodule.adapter.HouseListOtherRoomAdapter
import com.gardevik.homemodule.adapter.PhotoTypeCategoryAdapter
import com.gardevik.homemodule.bean.CgfLandImResp
import com.gardevik.homemodule.bean.ConnectMobileEntity
import com.gardevik.homemodule.bean.EntrustChatUrlResp
import com.gardevik.homemodule.bean.FeedbackTypeInfo
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.HouseDetailChatInfo
import com.gardevik.homemodule.bean.HouseFaqInfo
import com.gardevik.homemodule.bean.HouseFaqVip
import com.gardevik.homemodule.bean.HousePic
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.HouseShareProfitBillPayResp
import com.gardevik.homemodule.bean.OtherHouseList
import com.gardevik.homemodule.bean.OtherRoomHouseList
import com.gardevik.homemodule.bean.QuesBean
import com.gardevik.homemodule.bean.SaveHousePackageBean
import com.gardevik.homemodule.bean.ShareDataEntity
import com.gardevik.homemodule.bean.UserStatusBean
import com.gardevik.homemodule.dialog.CooperationTipsDialog
import com.gardevik.homemodule.dialog.DailiaoAgreeDialog
import com.gardevik.homemodule.dialog.HouseDetailKeyLocationDialog
import com.gardevik.homemodule.dialog.HouseFaqVipDialog
import com.gardevik.homemodule.dialog.SharePosterDialog
import com.gardevik.homemodule.dialog.StopCooperationDialog
import com.gardevik.homemodule.ui.photo.HouseDetailSendPhotosActivity
import com.gardevik.homemodule.view.HouseInfoView
import com.google.android.flexbox.FlexboxLayout
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import app.density.dp
import face.verify.FaceVerifier
import face.verify.FaceVerifyCallback
import home.filter.RentTagUtils
import home.filter.VideoPlayerHelper
import image.FileUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo
import kotlinx.android.synthetic.main.activity_house_detail.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.trello.rxlifecycle2.android.ActivityEvent
import net.bravelin.BaseObserver
import network.api.ApiConfig
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import phone.PhoneCallListener
import app.util2.awaitCommonResp
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * 房源详情页面
 */
class HouseDetailActivity : BaseMvpActivity<OrderCheckoutView>(), HouseDetailView,
    View.OnClickListener {

    private var currentIndex = 0
    // 是不是首次加载
    private var firstLoad = false
    //房源详情数据
    private var houseDetail: HouseDetailBean? = null
    /**
     * 房源id
     */
    @Arg("house_id")
    var houseId: String? = null
    private var houseTitle: String? = null
    //拍照任务标识
    @Arg("photo_task")
    var photoTask: Boolean? = null
    //推送的用户手机号
    @Arg("push_user_mobile")
    var pushUserMobile: String? = null
    /**
     * 位置信息
     */
    @Arg("position_info")
    var positionInfo: String = ""
    // 房源属性
    private val houseInfoAdapter = HouseInfoAdapter()
    //额外信息
    private var extraInfo: String = ""
    /**
     * 入口，记录从哪里跳转到房源详情的
     */
    @Arg("entrance")
    var entrance: String = "0"
    //照片分类
    var categoryAdapter: PhotoTypeCategoryAdapter? = null
    var categoryCount = 0
    var pendingShareType: String? = null
    /**
     * Set after the cooperation tips dialog is first shown, so it appears only once per activity
     * instance.
     */
    var cooperationTipsShown = false
    /**
     * 图片分组
     */
    val imageGroups = mutableListOf<MutableList<HouseDetailBean.HouseImage>>()
    var lineList: MutableList<HouseDetailBean.Position.AroundBean> = ArrayList()
    lateinit var lineInfoAdapter: HouseAroundAdapter
    var houseVideo: HouseDetailBean.HouseVideo? = null
    var isAdShowing = false
    private var mediaList: List<HouseDetailBean.Media>? = null
    val housePics: MutableList<HousePic> = ArrayList()
    private var savedText: String? = null
    /**
     * 房东联系方式数据
     */
    private lateinit var connectMobile: ConnectMobileEntity
    /**
     * 是否需要回访用户信息
     */
    @Arg("need_return_info")
    var needReturnInfo: String = ""
    private val otherRoomAdapter = HouseListOtherRoomAdapter()
    var faqList: List<HouseFaqInfo> = listOf()
    var flag: Boolean = false
    lateinit var callPhoneBean: ConnectMobileEntity
    var adEntity: AdEntity? = null
    val nearbyAdapter = HomeHouseListAdapter(ArrayList())
    val distanceAdapter = HomeHouseListAdapter(ArrayList())
    @JvmField
    var hasPendingLoad = false
    @JvmField
    var photoAdapter: HouseDetailPhotoAdapter? = null
    private lateinit var aroundList: MutableList<HouseDetailBean.Position.AroundBean>
    var extraValue: String = ""
    private var lastMediaCount = 0
    private var mediaTypeText = ""
    @Arg("photo_task")
    @JvmField
    var isTaskUpdatePhoto: Boolean? = null
    private var imageUrls = arrayListOf<String>()
    private val itemList = mutableListOf<MultiItemEntity>()
    private var loadedCount = 0
    /**
     * The FAQ adapter is built only on first access through faqAdapter.
     */
    private val faqAdapterLazy = lazy { HouseFaqAdapter() }
    val faqAdapter: HouseFaqAdapter
        get() = faqAdapterLazy.value
    private val playerController = VideoPlayerHelper()

    companion object {

        @JvmStatic
        @SensorsDataInstrumented
        fun onConfirmConnectMobileClick(
            editLayout: View,
            editText: EditText,
            ownerAbhouseConnectMobile: String?,
            activity: HouseDetailActivity,
            dialog: BottomSheetDialogFx,
            clickedView: View
        ) {
            val entity = ConnectMobileEntity()
            // 输入框可见且填写了号码时使用填写的号码，否则使用房东号码
            if (editLayout.visibility == View.VISIBLE && editText.text.toString().trim().isNotEmpty()) {
                entity.connect_mobile = editText.text.toString().trim()
            } else {
                entity.connect_mobile = ownerAbhouseConnectMobile
            }
            activity.callConnectMobile(entity)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onConnectMobileCloseClick(dialog: BottomSheetDialogFx, view: View) {
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 通话结束后通知服务端并停止监听通话状态
        @JvmStatic
        fun onCallStateIdle(
            activity: HouseDetailActivity,
            tm: TelephonyManager,
            myPhoneCallListener: PhoneCallListener
        ) {
            val houseId = activity.houseId
            // houseId comes from the launch arguments and must be set; the listener is removed
            // after reporting so later idle states do not report the call again.
            activity.presenter.userCheckHouse(houseId!!)
            // LISTEN_NONE unregisters this listener from the telephony service.
            tm.listen(myPhoneCallListener, PhoneStateListener.LISTEN_NONE)
        }

        @JvmStatic
        fun onCallTipDialogSelect(
            dialog: BltMessageDialog,
            activity: HouseDetailActivity,
            baseDialog: BltBaseDialog,
            which: Int
        ) {
            when (which) {
                0 -> {
                    if (activity.houseDetail?.house_managed_type == "B") {
                        // For house_managed_type "B" the call goes to the managing agent's number,
                        // which must be non-null here or this throws.
                        activity.showCallAgentServiceDialog(activity.houseDetail?.house_managed_mobile!!)
                    } else {
                        activity.showCallDialog()
                    }
                }
                1 -> dialog.dismissSafely()
            }
            // Dismisses after either choice; for option 1 this means the dialog is dismissed
            // twice.
            dialog.dismissSafely()
        }

        @JvmStatic
        fun onHideHouseDialogSelect(
            activity: HouseDetailActivity,
            messageDialog: BltMessageDialog,
            dialog: BltBaseDialog,
            which: Int
        ) {
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                activity.presenter.hideVipHouse(activity.houseId!!)
            }
            messageDialog.dismissSafely()
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onAnsweringRecordClick(activity: HouseDetailActivity, dialog: BottomSheetDialogFx, view: View) {
            val intent = Intent(activity, LandlordAnsweringRecordActivity::class.java)
            intent.putExtra("house_id", activity.houseId)
            activity.startActivity(intent)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onShowEditMobileClick(editLayout: View, hiddenView: View, view: View) {
            editLayout.visibility = View.VISIBLE
            hiddenView.visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onVipCenterClick(activity: HouseDetailActivity, dialog: BottomSheetDialogFx, view: View) {
            Router.open(activity, "/OARUserInfoModule/vipCenterPage")
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onMarkPendingContactClick(
            params: MutableMap<String, String>,
            editText: EditText,
            activity: HouseDetailActivity,
            dialog: BottomSheetDialogFx,
            view: View
        ) {
            // type "2" marks the contact as pending; the mobile key is added only when something
            // was typed, so an earlier value already in params is kept otherwise.
            params["type"] = "2"
            val mobile = editText.text.toString().trim()
            if (StringUtil.isNotEmpty(mobile)) {
                params["mobile"] = mobile
            }
            activity.presenter.getLandMobile(params)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        fun onCancelHideHouseDialogSelect(
            activity: HouseDetailActivity,
            messageDialog: BltMessageDialog,
            dialog: BltBaseDialog,
            which: Int
        ) {
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                val houseId = activity.houseId
                activity.presenter.cancelVipHideHouse(houseId!!)
            }
            messageDialog.dismissSafely()
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onMarkOnlyWatchClick(
            params: MutableMap<String, String>,
            editText: EditText,
            activity: HouseDetailActivity,
            dialog: BottomSheetDialogFx,
            view: View
        ) {
            // type "0" marks only-watch; same mobile rule as the pending-contact click.
            params["type"] = "0"
            val mobile = editText.text.toString().trim()
            if (StringUtil.isNotEmpty(mobile)) {
                params["mobile"] = mobile
            }
            activity.presenter.getLandMobile(params)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onContactStateCloseClick(dialog: BottomSheetDialogFx, view: View) {
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onLandlordMobileClick(activity: HouseDetailActivity, view: View) {
            val landlordMobileTips: CharSequence? = activity.houseDetail?.landlord_mobile_tips
            // A non-empty tip takes priority over every other path: it blocks getting the number
            // and shows the membership prompt instead.
            if (!landlordMobileTips.isNullOrEmpty()) {
                activity.showVipActiveDialog(activity.houseDetail?.landlord_mobile_tips ?: "") { Router.open(activity, "/OARUserInfoModule/vipCenterPage") }
            } else {
                val landlordMobileDone = activity.houseDetail?.landlord_mobile_done?.toInt()
                // Throws if houseDetail or landlord_mobile_done is null, so this click must only
                // be reachable after details have loaded. A value of 1 means the number is fetched
                // directly without spending a view.
                if (landlordMobileDone!! == 1) {
                    activity.presenter.checkLandRealMobile(activity.houseId!!)
                } else {
                    //若联系房东次数剩余>0
                    val lastCnt = activity.houseDetail?.landlord_mobile_last_cnt?.toInt()
                    // Same null rule for the remaining count; zero or below shows the
                    // no-more-views dialog instead of the contact dialog.
                    if (lastCnt!! > 0) {
                        activity.showLandlordMobileDialog()
                    } else {
                        activity.showNoMoreViewsDialog()
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        fun onQuesItemClick(
            quesAdapter: FeedbackQuesAdapter,
            type: Ref.ObjectRef<String?>,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Records the chosen question's type in the shared ref read by the submit click.
            val item: QuesBean = quesAdapter.getItem(position)!!
            type.element = item.type
            quesAdapter.setSelectedPosition(position)
        }

        //跳转空号问题页面
        @JvmStatic
        @SensorsDataInstrumented
        fun onEmptyNumberQuestionClick(activity: HouseDetailActivity, view: View) {
            val bundle = Bundle()
            bundle.putString("title", "空号问题")
            bundle.putString("web_url", ApiConfig.baseUrl + "m/realtorwell/callquestion")
            Router.openWithBundle(activity, "/OARWebModule/generalWebViewPage", bundle)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        //跳转空号问题页面
        @JvmStatic
        @SensorsDataInstrumented
        fun onEmptyNumberHelpClick(activity: HouseDetailActivity, view: View) {
            val bundle = Bundle()
            bundle.putString("title", "空号问题")
            bundle.putString("web_url", ApiConfig.baseUrl + "m/realtorwell/callquestion")
            Router.openWithBundle(activity, "/OARWebModule/generalWebViewPage", bundle)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onFeedbackCloseClick(dialog: Dialog, view: View) {
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onFeedbackSubmitClick(
            activity: HouseDetailActivity,
            etFeedback: Ref.ObjectRef<EditText>,
            type: Ref.ObjectRef<String?>,
            dialog: Dialog,
            view: View
        ) {
            // Checks the untrimmed text, so whitespace-only feedback passes this check and is sent
            // as an empty description after trimming.
            if (!StringUtil.isNotEmpty(etFeedback.element.text.toString())) {
                ToastUtil.showWarning("请输入反馈内容")
            } else {
                val map = HashMap<String, Any>()
                map["house_id"] = activity.houseId!!
                // toString() on a null type sends the text "null" when no question was picked.
                map["question_type"] = type.element.toString()
                map["question_desc"] = etFeedback.element.text.toString().trim()
                val cityId = CityUtils.getCurrentCityId()
                map["city_id"] = cityId
                // need_return_info is sent only when present in the loaded details.
                activity.houseDetail?.need_return_info?.let {
                    map["need_return_info"] = it
                }
                activity.presenter.submitHouseFeedback(map)
                dialog.dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 将提示框水平居中对齐到“隐藏房源”按钮
        @JvmStatic
        fun positionHideHouseTip(activity: HouseDetailActivity) {
            val llTip2 = activity.findViewById<LinearLayout>(R.id.llTip2)
            val params = llTip2.layoutParams as ViewGroup.MarginLayoutParams
            val rect = Rect()
            // getGlobalVisibleRect gives window coordinates, so the margin only lines up when the
            // tip's parent starts at the window's left edge.
            activity.findViewById<TextView>(R.id.tvHideHouse).getGlobalVisibleRect(rect)
            // Uses the button's on-screen centre minus half the tip width, so both widths must
            // already be measured; before layout the widths are 0 and the tip starts at the button
            // centre. Example: centre 800px, tip 300px wide gives marginStart 650px.
            params.marginStart = rect.centerX() - llTip2.width / 2
            llTip2.layoutParams = params
        }

        // 将提示框的三角对齐到“发送房源照片”按钮
        @JvmStatic
        fun positionPhotoTaskTip(activity: HouseDetailActivity) {
            val llTip = activity.findViewById<LinearLayout>(R.id.llTip)
            val params = llTip.layoutParams as ViewGroup.MarginLayoutParams
            val rect = Rect()
            activity.findViewById<TextView>(R.id.tvSendPhotos).getGlobalVisibleRect(rect)
            // Offsets the tip so its triangle, not its start edge, sits under the button centre:
            // the 120dp is taken as the triangle's distance from the tip's start, then half the
            // triangle width is removed. Example: button centre at x=540px, 120dp = 360px at 3x
            // density, triangle 30px wide gives marginStart = 540 - 360 - 15 = 165px.
            params.marginStart = rect.centerX() - DisplayUnits.dpToPx(120).roundToInt() -
                activity.findViewById<ImageView>(R.id.ivTriangle2).width / 2
            llTip.layoutParams = params
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onPhotoTaskTipClick(activity: HouseDetailActivity, view: View) {
            val llTip = activity.findViewById<LinearLayout>(R.id.llTip)
            llTip.visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onWechatGroupClick(activity: HouseDetailActivity, view: View) {
            activity.showWechatGroupDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onVipActiveCloseClick(dialog: BottomSheetDialogFx, view: View) {
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        fun onHouseInfoItemClick(
            activity: HouseDetailActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Out-of-range positions give null and are ignored.
            val item = activity.houseInfoAdapter.getItem(position) ?: return
            val moduleUrl = item.module_url
            // A module URL takes priority over action_type; the page opens only after the
            // membership prompt is confirmed.
            if (!moduleUrl.isNullOrEmpty()) {
                activity.showVipActiveDialog("开通会员即可查看") {
                    Router.open(activity, moduleUrl)
                }
            } else if (item.action_type == "2") {
                val dialog = BltMessageDialog()
                dialog.setMessage(item.show_info)
                dialog.setStyle(2)
                dialog.setConfirmText("复制内容")
                dialog.setSelectListener { dialog2: BltBaseDialog, which: Int ->
                    onCopyDialogSelect(dialog, activity, item, dialog2, which)
                }
                dialog.showDialog(activity.supportFragmentManager)
            } else if (item.action_type == "3") {
                HouseDetailKeyLocationDialog(activity, item.show_info, item.photo).show()
            }
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onVipActiveConfirmClick(onConfirm: () -> Unit, view: View) {
            onConfirm()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        fun onCopyDialogSelect(
            dialog: BltMessageDialog,
            activity: HouseDetailActivity,
            item: HouseDetailBean.PropertysBean,
            baseDialog: BltBaseDialog,
            which: Int
        ) {
            // Dismissed first on every choice; only option 0 copies.
            dialog.dismissSafely()
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                val clipboardManager = activity.getSystemService("clipboard") as ClipboardManager
                // The copied text is also used as the clip label.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(item.show_info, item.show_info))
                ToastUtil.showSuccess("复制成功")
            }
        }

        @JvmStatic
        fun onAdvertisementDialogViewCreated(activity: HouseDetailActivity, dialog: BltBaseDialog, view: View) {
            // The long-press listener is attached once the dialog view exists, because the image
            // is only reachable from that view.
            view.findViewById<RoundedImageView>(R.id.baseui_dialog_iv_advertisement)
                .setOnLongClickListener { imageView -> onQrCodeLongClick(activity, imageView) }
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onVipActiveNotShowClick(
            onNotShow: (BottomSheetDialogFx) -> Unit,
            dialog: BottomSheetDialogFx,
            view: View
        ) {
            onNotShow(dialog)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 长按二维码保存群二维码图片
        @JvmStatic
        fun onQrCodeLongClick(activity: HouseDetailActivity, view: View): Boolean {
            activity.checkStoragePermissionAndSave(activity.houseDetail?.wechat_group_qrcode_url!!)
            // Returning true consumes the long press so no normal click follows.
            return true
        }

        // 长按二维码后的存储权限说明：同意后申请权限，授权则保存图片
        @JvmStatic
        @SuppressLint("CheckResult")
        fun onStoragePermissionClick(
            rxPermissions: RxPermissions,
            messageDialog: BltMessageDialog,
            activity: HouseDetailActivity,
            url: String,
            dialog: BltBaseDialog,
            which: Int
        ) {
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                    if (granted) activity.saveImage(url) else ToastUtil.showWarning("请开启存储权限")
                }
            }
            messageDialog.dismissSafely()
        }

        // 今日已无查看次数：单个按钮只关闭弹窗
        @JvmStatic
        fun setConfirmButtonText(dialog: BltBaseDialog, view: View) {
            (dialog as BltMessageDialog).setNatureText("我知道了")
        }

        // 消耗一次查看次数获取房东真实手机号
        @JvmStatic
        fun onDeleteDialogClick(activity: HouseDetailActivity, dialog: BltBaseDialog, which: Int) {
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                activity.presenter.checkLandRealMobile(activity.houseId!!)
            }
            dialog.dismissSafely()
        }

        @JvmStatic
        fun onConfirmDialogClick(messageDialog: BltMessageDialog, onConfirm: () -> Unit, dialog: BltBaseDialog, which: Int) {
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                onConfirm()
            }
            messageDialog.dismissSafely()
        }

        @JvmStatic
        fun onVipDialogClick(
            onConfirm: () -> Unit,
            activity: HouseDetailActivity,
            messageDialog: BltMessageDialog,
            dialog: BltBaseDialog,
            which: Int
        ) {
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                onConfirm()
            }
            messageDialog.dismissSafely()
        }

        @JvmStatic
        fun onCopyDialogClick(
            messageDialog: BltMessageDialog,
            activity: HouseDetailActivity,
            phoneNumber: String?,
            dialog: BltBaseDialog,
            which: Int
        ) {
            messageDialog.dismissSafely()
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", phoneNumber))
                ToastUtil.showSuccess("复制成功")
            }
        }

        // 常见问题：先查会员权限，结果由 showFaqVip 展示
        @JvmStatic
        @SensorsDataInstrumented
        fun onGoFaqClick(activity: HouseDetailActivity, popupWindow: PopupWindow, view: View) {
            popupWindow.dismiss()
            activity.presenter.checkVipHouseProblem(activity.houseId!!)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 房源纠错：取反馈类型，结果由 showFeedbackTypes 弹出反馈框
        @JvmStatic
        @SensorsDataInstrumented
        fun onReportClick(activity: HouseDetailActivity, popupWindow: PopupWindow, view: View) {
            popupWindow.dismiss()
            activity.presenter.getFeedbackTypes(activity.houseId!!)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 联系客服：取企业微信客服信息，结果由 openCustomerServiceChat 打开客服会话
        @JvmStatic
        @SensorsDataInstrumented
        fun onPopupConfirmClick(activity: HouseDetailActivity, popupWindow: PopupWindow, view: View) {
            popupWindow.dismiss()
            activity.presenter.getGardevikWxInfo()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 弹窗关闭后恢复页面透明度
        @JvmStatic
        fun restoreWindowAlpha(activity: HouseDetailActivity) {
            val params = activity.window.attributes
            params.alpha = 1f
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity.window.attributes = params
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun openHouseQuestionPage(activity: HouseDetailActivity, view: View) {
            val bundle = Bundle()
            bundle.putString("subdistrict_id", activity.houseDetail?.subdistrict_id)
            Router.openWithBundle(activity, "/OARHouseModule/houseQuestionPage", bundle)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        fun onBannerClick(activity: HouseDetailActivity, position: Int) {
            activity.adEntity?.ad_list?.getOrNull(position - 1)?.let { activity.onAdClick(it) }
        }

        // 打开相关房源的详情；会员房源在套餐数用完时转去会员中心
        @JvmStatic
        fun onHouseItemClick(activity: HouseDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val bean = adapter.data[position] as? HouseResBean ?: return
            if (bean.is_member == "1" && bean.not_show == "1") {
                if (bean.vip_house_cnt == 0) {
                    Router.open(activity, "/OARUserInfoModule/vipCenterPage")
                    return
                }
                ToastUtil.showNormal("消耗1套餐数")
            }
            val bundle = Bundle()
            bundle.putString("house_id", bean.house_id)
            Router.openWithBundle(activity, "/OARHouseModule/goToHouseDetail", bundle)
        }

        // 相关房源的分享按钮：抖音取分享数据，微信打开分享页
        @JvmStatic
        fun onShareItemClick(activity: HouseDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val bean = adapter.data[position] as? HouseResBean ?: return
            if (!StringUtil.isLogin(activity)) {
                Router.open(activity, "/OARUserInfoModule/presentLoginPage")
            } else if (view.id == R.id.tvSendTiktok) {
                if (TiktokApiFactory.create(activity).isAppInstalled()) {
                    activity.presenter.getShareId(bean.house_id ?: return)
                } else {
                    ToastUtil.showWarning("请先安装抖音")
                }
            } else if (view.id == R.id.tvSendWechat) {
                val bundle = Bundle()
                bundle.putString("houseId", bean.house_id)
                Router.openWithBundle(activity, "/OARHouseModule/shareHouseDetailPage", bundle)
            }
        }

        // 展开全部房源提问
        @JvmStatic
        @SensorsDataInstrumented
        fun onFaqExpandClick(activity: HouseDetailActivity, view: View) {
            activity.faqAdapter.setNewData(activity.faqList)
            view.visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 去提问：先查会员权限，结果由 showFaqVip 展示
        @JvmStatic
        @SensorsDataInstrumented
        fun onCollectClick(activity: HouseDetailActivity, view: View) {
            activity.presenter.checkVipHouseProblem(activity.houseId!!)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).apply {
            applyStatusBarPadding(findViewById<BltToolbar>(R.id.toolBar))
        }
        // A second manager instance switches status bar icons to dark for the light toolbar.
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    override fun showFaceVerify(data: FaceVerifyInfo) {
        FaceVerifier.startVerify(this, data, object : FaceVerifyCallback {
            override fun onSuccess() {
                // "1" reports success and "2" reports failure, with the error message passed
                // through.
                presenter.receiveFaceVerifyResult("1", "刷脸成功")
            }

            override fun onError(msg: String) {
                presenter.receiveFaceVerifyResult("2", msg)
                ToastUtil.showError("人脸验证失败")
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun showQuestionSummary() {
        findViewById<LinearLayout>(R.id.llQuestionMore).setOnClickListener {
            openHouseQuestionPage(this, it)
        }
        if (houseDetail?.sub_question != null) {
            findViewById<View>(R.id.incQuestion).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCommentCount).text = "${houseDetail?.sub_question?.specialAnswerCnt}条特评"
            findViewById<TextView>(R.id.tvQuestionCount).text = "${houseDetail?.sub_question?.questionCnt}条提问"
            findViewById<TextView>(R.id.tvQuestionDesc).text = houseDetail?.sub_question?.bottomDesc
            // With no head images the summary counts stay visible, but the avatar row is neither
            // cleared nor rebuilt.
            if (houseDetail?.sub_question?.headImages.isNullOrEmpty()) return
            // Clearing first keeps repeated calls from stacking duplicate avatars.
            findViewById<LinearLayout>(R.id.llSpecialEval).removeAllViews()
            val firstAvatarParams = LinearLayout.LayoutParams(
                MediaFileUtils.dpToPx(this, 22f),
                MediaFileUtils.dpToPx(this, 22f)
            )
            firstAvatarParams.setMarginStart(0)
            val overlapAvatarParams = LinearLayout.LayoutParams(
                MediaFileUtils.dpToPx(this, 22f),
                MediaFileUtils.dpToPx(this, 22f)
            )
            // A negative start margin of 10dp on a 22dp avatar makes each later avatar overlap the
            // previous one by about half.
            overlapAvatarParams.setMarginStart(MediaFileUtils.dpToPx(this, -10f))
            for (i in 0 until houseDetail?.sub_question?.headImages!!.size) {
                val image = ImageView(this)
                // Only the first avatar takes zero margin so the row starts flush; the two params
                // objects are shared by every avatar.
                if (i == 0) {
                    image.layoutParams = firstAvatarParams
                } else {
                    image.layoutParams = overlapAvatarParams
                }
                ImageLoader.loadHeaderUrl(this, houseDetail?.sub_question?.headImages!![i], image)
                findViewById<LinearLayout>(R.id.llSpecialEval).addView(image)
            }
        } else {
            findViewById<View>(R.id.incQuestion).visibility = View.GONE
        }
    }

    fun saveImage(v: String) {
        val d = LoadingDialogs.createLoadingDialog(this)
        d.show()
        // The name is a random UUID with its dashes stripped, so repeated saves never overwrite
        // one another in the cache directory.
        val file = File(cacheDir, UUID.randomUUID().toString().replace("-", "") + ".jpg")
        ApiConfig.getRetrofit().create(ApiService::class.java).downloadFile(v)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ body: ResponseBody? ->
                body?.source()?.use { source ->
                    file.sink().buffer().use { sink -> sink.writeAll(source) }
                }
                // Scanning runs on the IO thread so the media store picks up the new file without
                // blocking the UI.
                FileUtils.scanFile(this, file)
                // The file is only removed when the JVM exits, so it remains available to the
                // gallery for the life of the process.
                file.deleteOnExit()
                // Both the write and the scan ran on Schedulers.io, so dismissing the dialog and
                // showing the toast must hop back to the main thread.
                runOnUiThread {
                    d.dismiss()
                    ToastUtil.showNormal("图片已保存！")
                }
            }, {
                // On any download or write failure the dialog is dismissed without a toast, so the
                // user gets no error message.
                runOnUiThread { d.dismiss() }
            })
    }

    fun showNoMoreViewsDialog() {
        BltMessageDialog().apply {
            title = "今日已无查看次数"
            message = "请明日查看"
            style = 1
            setViewReadyListener { dialog, v ->
                setConfirmButtonText(dialog, v)
            }
        }.showDialog(supportFragmentManager)
    }

    override fun showHouseCollectCancelled(data: String) {
        // 取消收藏
        EventBus.getDefault().post(CommonBean("collect_house", ""))
        ToastUtil.showSuccess("取消关注")
        // The local flag is reset to "0" so the bean matches the updated label and icon.
        houseDetail?.is_collect = "0"
        findViewById<TextView>(R.id.tvCollect).text = "关注"
        findViewById<TextView>(R.id.tvCollect).setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, R.drawable.ic_collect_nor, 0, 0
        )
    }

    @SuppressLint("CheckResult")
    fun checkStoragePermissionAndSave(v: String) {
        val rxPermissions = RxPermissions(this)
        // When the storage permission is missing, the explanation dialog comes first and the save
        // runs only through its select handler.
        if (!rxPermissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            BltMessageDialog().apply {
                title = "权限提醒"
                message = "“示例应用”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能"
                style = 2
                confirmText = "同意"
                setSelectListener { dialog, which ->
                    onStoragePermissionClick(rxPermissions, this, this@HouseDetailActivity, v, dialog, which)
                }
            }.showDialog(supportFragmentManager)
        } else {
            saveImage(v)
        }
    }

    // 点击照片分类后选中该分类并滚动到它的第一张照片
    fun onPhotoItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position] as HousePic
        // Selection is set before the full refresh so the redraw shows the new highlight.
        categoryAdapter?.setSelectedPosition(position)
        categoryAdapter?.notifyDataSetChanged()
        // A negative firstPos means the category has no photo to scroll to, so only the selection
        // changes.
        if (data.firstPos >= 0)
            findViewById<RecyclerView>(R.id.rv_photoes).smoothScrollToPosition(data.firstPos)
    }

    override fun showVipHouseHidden() {
        // "1" marks the house as protected, and the button text switches so the next tap cancels
        // protection.
        houseDetail?.vip_hide_house = "1"
        findViewById<TextView>(R.id.tvHideHouse).text = "取消保护"
        ToastUtil.showNormal("保护成功")
        // The event carries houseId so listeners can tell which house was hidden.
        EventBus.getDefault().post(CommonBean("hideHouse", houseId))
    }

    /**
     * 显示有效次数
     */
    fun showLandlordMobileDialog() {
        BltMessageDialog().apply {
            title = "今日还有${houseDetail?.landlord_mobile_last_cnt}次"
            message = "查看真实手机号次数"
            style = 2
            confirmText = "消耗次数查看"
            cancelText = "取消"
            setSelectListener { dialog, which ->
                onDeleteDialogClick(this@HouseDetailActivity, dialog, which)
            }
        }.showDialog(supportFragmentManager)
    }

    override fun showShare(data: ShareEntity) {
        val shareInfo = data.share_info
        // Sharing needs an HD image URL; without one a warning is shown and nothing is shared.
        if (StringUtil.isNotEmptyText(shareInfo?.hd_image_url)) {
            WeChatShare.shareMiniProgram(this, data)
        } else {
            ToastUtil.showWarning("暂无房源图片")
        }
    }

    /**
     * 显示实名认证提示
     */
    fun showRealNameDialog(onConfirm: () -> Unit) {
        BltMessageDialog().apply {
            style = 2
            title = "提示"
            message = "请先完成实名认证，认证成功后即可进行在线收佣哦~"
            confirmText = "去认证"
            confirmColor = ContextCompat.getColor(this@HouseDetailActivity, R.color.color_179CD6)
            setSelectListener { dialog, which -> onConfirmDialogClick(this, onConfirm, dialog, which) }
        }.showDialog(supportFragmentManager)
    }

    fun showNewRemindSheet() {
        val label = getString(R.string.house_detail_new_remind)
        val info = getString(R.string.house_detail_new_remind_info)
        val btnText = getString(R.string.house_detail_new_remind_btn_text)
        showTipDialog(label, info, btnText, R.mipmap.bg_new_remind,
            {
                openCarePositionPage()
            }) {
            submitNeedReturnInfo(it)
        }
    }

    fun showVipActiveDialog(title: String, onConfirm: () -> Unit) {
        val dialog = BltMessageDialog()
        // With no VIP description the title is used as the message; otherwise it becomes the
        // heading above the description.
        if (houseDetail?.vip_active_desc.isNullOrEmpty()) {
            dialog.message = title
        } else {
            dialog.title = title
            dialog.message = houseDetail?.vip_active_desc
        }
        dialog.style = 2
        dialog.confirmText = "去开通"
        dialog.showDialog(supportFragmentManager)
        // The listener is attached after showDialog, so it is in place before the user can tap a
        // button.
        dialog.setSelectListener { selectedDialog, which ->
            onVipDialogClick(onConfirm, this, dialog, selectedDialog, which)
        }
    }

    override fun showPhoneNumber(phoneNumber: String?) {
        val dialog = BltMessageDialog()
        dialog.setMessage("点击「复制房东手机号」")
        dialog.setStyle(2)
        dialog.setConfirmText("复制房东手机号")
        dialog.setSelectListener { baseDialog, which -> onCopyDialogClick(dialog, this, phoneNumber, baseDialog, which) }
        dialog.showDialog(supportFragmentManager)
    }

    private fun showFeedbackDialog() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_house_question, null)
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val tvFaq = contentView.findViewById<TextView>(R.id.tvFaq)
        val lineSplit = contentView.findViewById<View>(R.id.lineSplit)
        val tvFeedback = contentView.findViewById<TextView>(R.id.tvFeedback)
        val tvServiceChat = contentView.findViewById<TextView>(R.id.tvServiceChat)
        // The FAQ entry shows only when problem_btn_display is exactly "2". A null detail or any
        // other value hides it.
        if (houseDetail?.problem_btn_display == "2") {
            tvFaq.visibility = View.VISIBLE
        } else {
            tvFaq.visibility = View.GONE
        }
        // The divider follows the FAQ entry, so it is hidden whenever the FAQ entry is hidden.
        lineSplit.visibility = tvFaq.visibility
        tvFaq.setOnClickListener { v -> onGoFaqClick(this, popupWindow, v) }
        tvFeedback.setOnClickListener { v -> onReportClick(this, popupWindow, v) }
        tvServiceChat.setOnClickListener { v -> onPopupConfirmClick(this, popupWindow, v) }
        // The content must be measured here, before showing, because the offsets below need its
        // width and height and nothing has been laid out yet.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupWindow.isOutsideTouchable = true
        // A background drawable is set together with outside-touchable so that taps outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())

        //计算contentView的高宽 计算X/Y轴偏移
        val wContext = contentView.measuredWidth
        val hContext = contentView.measuredHeight
        val offsetLocation = IntArray(2)
        findViewById<View>(R.id.dragFeedback).getLocationOnScreen(offsetLocation)
        // The popup hugs the screen edge on the same half as the dragFeedback anchor, keeping a
        // 10dp margin. Example: on a 1080px-wide screen with the anchor at x=900 and a 300px-wide
        // popup, x = 1080 - 300 - 10dp.
        val offsetX = if (offsetLocation[0] > ScreenUtils.getScreenWidth(this) / 2) {
            ScreenUtils.getScreenWidth(this) - wContext - DisplayUnits.dpToPx(10)
        } else {
            DisplayUnits.dpToPx(10)
        }
        // The popup sits above the anchor with a 6dp gap, so its measured height is subtracted
        // from the anchor's top. A tall popup near the top of the screen gives a negative y.
        val offsetY = offsetLocation[1] - hContext - DisplayUnits.dpToPx(6)

        //显示popupWindow
        popupWindow.showAtLocation(findViewById<View>(R.id.dragFeedback), Gravity.NO_GRAVITY, offsetX.toInt(), offsetY.toInt())

        //设置背景半透明
        val params = window.attributes
        params.alpha = 0.5f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = params

        //恢复透明度
        popupWindow.setOnDismissListener { restoreWindowAlpha(this) }
    }

    private fun showCallAgentServiceDialog(ownerAbhouseConnectMobile: String?) {
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_call_agent_service, null)
        val bottomSheetDialogFx = BottomSheetDialogFx(this)
        bottomSheetDialogFx.setContentView(contentView)
        val params = HashMap<String, String>()
        // This throws if houseId was never passed as an argument.
        params["house_id"] = houseId!!
        // need_return_info is added only when it is present, so the map may hold just house_id.
        houseDetail?.need_return_info?.let { params["need_return_info"] = it }
        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)
        val tvPhoneNum = contentView.findViewById<TextView>(R.id.tv_phone_num)
        val etPhoneNum = contentView.findViewById<EditText>(R.id.et_phone_num)
        val llChange = contentView.findViewById<View>(R.id.ll_change)
        val llCallUsual = contentView.findViewById<View>(R.id.ll_call_usual)
        RichTextHelper.createFromText(this, "房源联系人为易租通客服")
            .appendText("易租通客服")
            .setForegroundColorRes(R.color.red_ff3e33)
            .setTextSizeSp(21)
            .applyTo(tvTitle)
        tvPhoneNum.text = UserPrefs.getPhone(this)
        contentView.findViewById<View>(R.id.tv_change_phone_num).setOnClickListener { v -> onShowEditMobileClick(llChange, llCallUsual, v) }
        contentView.findViewById<View>(R.id.tv_call_backup).setOnClickListener { v -> onConfirmConnectMobileClick(llChange, etPhoneNum, ownerAbhouseConnectMobile, this, bottomSheetDialogFx, v) }
        contentView.findViewById<View>(R.id.iv_close).setOnClickListener { v -> onConnectMobileCloseClick(bottomSheetDialogFx, v) }
        bottomSheetDialogFx.show()
    }

    override fun showFaqVip(vip: HouseFaqVip?) {
        val faqVipDialog = HouseFaqVipDialog()
        val bundle = Bundle()
        bundle.putString("title", vip?.title)
        bundle.putString("status", vip?.status)
        bundle.putString("star_problem_tips", vip?.star_problem_tips)
        bundle.putString("houseId", houseId)
        bundle.putParcelableArrayList("contents", vip?.contents)
        faqVipDialog.arguments = bundle
        faqVipDialog.isCancelable = true
        faqVipDialog.addOnDismissListener(com.gardevik.homemodule.ui.DialogDismissListener())
        faqVipDialog.show(supportFragmentManager)
    }

    private fun submitNeedReturnInfo(fx: BottomSheetDialogFx) {
        presenter.dismissNewHouseAlert(houseDetail?.need_return_info)
        fx.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonBeanEvent(event: CommonBean) {
        // Each key is checked separately, so one event can match more than one branch. Every key
        // except hideHouse acts only when its value is "1".
        if ("call_out" == event.key && "1" == event.value) {
            presenter.getFeedbackTypes(houseId!!)
        }
        if ("refresh_sign_contract_status" == event.key && "1" == event.value) {
            presenter.getUserStatus(houseId!!)
        }
        if ("refresh_auth_status" == event.key && "1" == event.value) {
            houseDetail?.is_auth = "1"
        }
        if ("observer_photo_task" == event.key && "1" == event.value) {
            //关闭详情页
            finish()
        }
        // Here the value is compared against the current house id, not against "1". Any other
        // house id, including a null houseId, sets the flag.
        if ("hideHouse" == event.key && event.value != houseId) {
            isAdShowing = true
        }
    }

    override fun showHouseCollected(data: String) {
        EventBus.getDefault().post(CommonBean("collect_house", ""))
        ToastUtil.showSuccess("关注成功")
        // The collected state is written to the cached detail only when one is loaded. The button
        // text and icon are still updated either way.
        if (houseDetail != null) {
            houseDetail!!.is_collect = "1"
        }
        findViewById<TextView>(R.id.tvCollect).text = "已关注"
        findViewById<TextView>(R.id.tvCollect).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_collect_sel, 0, 0)
    }

    override fun showUserStatus(data: UserStatusBean) {
        // Checks run in a fixed priority: when auth has closed call-out, the stop dialog wins;
        // then a required face check; then the cooperation tips. If package_auth_status is not
        // "1", the user goes to the contract verification page.
        if ("1" == data.package_auth_status) {
            if ("1" == data.is_close_call_out_auth) {
                val dialog = StopCooperationDialog()
                val bundle = Bundle()
                bundle.putString("url", data.customer_service_wechat_url)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "stop_cooperation")
            } else if ("1" == data.is_need_check_face) {
                presenter.getSignTencentFaceVerify()
            } else {
                // The cooperation tips appear at most once per activity instance, because the flag
                // is set right after the dialog is shown.
                if (!cooperationTipsShown && "0" == data.sure_cooperation_reading) {
                    val dialog = CooperationTipsDialog()
                    val bundle = Bundle()
                    bundle.putString("url", data.customer_service_wechat_url)
                    dialog.arguments = bundle
                    dialog.setListener(object : CooperationTipsDialog.CooperationListener {
                        // Confirm reports "1" to the presenter and cancel reports "2", both with
                        // the same status data.
                        override fun onConfirm() {
                            presenter.confirmCooperationReading("1", data)
                        }

                        override fun onCancel() {
                            presenter.confirmCooperationReading("2", data)
                        }
                    })
                    dialog.show(supportFragmentManager, "tips_cooperation")
                    cooperationTipsShown = true
                } else {
                    showUsageNotice()
                }
            }
        } else {
            val bundle = Bundle()
            bundle.putString("source", "2")
            bundle.putString("houseId", houseId)
            Router.openWithBundle(this, "/OARHouseModule/signContractVerifiedPage", bundle)
        }
    }

    /**
     * Each call appends a new entry, so calling it again with the same category adds a duplicate
     * entry.
     */
    private fun addHousePic(category_name: String?, photo_type_count: Int, type: String?, isSelected: Boolean, firstPos: Int) {
        val housePic = HousePic()
        housePic.cagegory_name = category_name
        housePic.photo_type_count = photo_type_count
        housePic.is_selected = isSelected
        housePic.type = type
        housePic.firstPos = firstPos
        housePics.add(housePic)
    }

    private fun showShareHouseDialog() {
        // The dialog is skipped entirely whenever this preference is true.
        if (AppPrefs.getBoolean2("show_share_house_dialog")) {
            return
        }
        val dialog = Dialog(this, R.style.CustomWidthFullDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled with back or an outside tap. Dismissal is left to the
        // countdown-driven confirm button.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_share_house)
        var source = "微信好友<b>汪汪汪</b>浏览了您分享的链接房源"
        val spanText = Html.fromHtml(source)
        (dialog.findViewById<View>(R.id.tv_title) as TextView).text = spanText
        // trimIndent strips the shared leading whitespace. Line breaks in the rendered text come
        // from the <br/> tags, since Html.fromHtml folds raw newlines into spaces.
        source = """
            易租通最新功能上线，点击下方“<font color=#F7323F>分享</font>”按钮，可选择房源分享至微信好友或朋友圈，我们将：<br/>1.为您生成一个“<font color=#F7323F>房源店铺链接</font>，可以将易租通的<font color=#F7323F>房源整合</font>发送至朋友圈；<br/>2.分享之后，可以获得微信好友浏览记录，让您可以<font color=#F7323F>主动联系</font>需要找房的微信好友；<br/>3.好友浏览记录<font color=#F7323F>及时通知</font>，方便找到潜在客户和进行客户长期精准管理。
            """.trimIndent()
        val spanText2 = Html.fromHtml(source)
        (dialog.findViewById<View>(R.id.tv_info) as TextView).text = spanText2
        val confirmView = dialog.findViewById<TextView>(R.id.tv_confirm)
        ShareDialogCountdown(confirmView, this, dialog).start()
        dialog.show()
    }

    private fun setMapTabSelected(detail: HouseDetailBean?, select: Int) {
        // Without a position the list and its visibility are left untouched, so the previous tab's
        // items stay on screen.
        if (detail?.position == null) {
            return
        }
        // The list is cleared before refilling. If the selected tab has no data, or select is not
        // 0 to 2, it stays empty and the "collecting" view shows instead.
        lineList.clear()
        if (select == 0 && StringUtil.isNotEmpty(detail.position.house_area)) {
            // Tab 0 shows the single house_area string wrapped as one item. Tabs 1 and 2 show the
            // subway and around lists in full.
            lineList.add(HouseDetailBean.Position.AroundBean(detail.position.house_area))
        } else if (select == 1 && StringUtil.isNotEmptyList(detail.position.subways)) {
            lineList.addAll(detail.position.subways)
        } else if (select == 2 && StringUtil.isNotEmptyList(detail.position.around)) {
            lineList.addAll(detail.position.around)
        }
        // These two views are always shown exclusively of each other, based on whether the list
        // has any items.
        findViewById<View>(R.id.rv_line_list).visibility = if (lineList.size > 0) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tv_collecting).visibility = if (lineList.size > 0) View.GONE else View.VISIBLE
        lineInfoAdapter.setItems(lineList)
    }

    private fun showUpgradeServiceDialog() {
        val title = getString(R.string.house_detail_upgrade_service)
        val content = getString(R.string.house_detail_upgrade_service_info)
        val tipsTxt = getString(R.string.house_detail_upgrade_service_btn_text)
        showTipDialog(title, content, tipsTxt, R.mipmap.bg_upgrade_service, { openAddCarePositionPage() }) { fx: BottomSheetDialogFx -> submitNeedReturnInfo(fx) }
    }

    fun openEntrustChat() {
        val loadingDialog = LoadingDialogs.createLoadingDialog(this)
        loadingDialog.show()
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getEntrustChatUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<EntrustChatUrlResp>() {
                // Every outcome (failure response, data or thrown error) dismisses the same
                // loading dialog shown before the request.
                override fun onFailure(value: CommonResp<EntrustChatUrlResp>?) {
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
                onCallTipDialogSelect(this, activity, dialog, which)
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
                onCallStateIdle(this@HouseDetailActivity, telecomManager, listener)
            }
            // The callback re-registers through registerPhoneCallListener on each call-state
            // notification.
            telecomManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
        } catch (_: Exception) {
        }
    }

    override fun showSharePoster(address: String?) {
        // Without loaded house details there is nothing to put on the poster, so no dialog is
        // shown.
        val detail = houseDetail ?: return
        val dialog = SharePosterDialog()
        dialog.bindPoster(
            UserPrefs.getPhone(this), address ?: "", createHouseInfoData(detail)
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
            presenter.getUserStatus(houseId!!)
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
            setSelectListener { dial, which -> onCancelHideHouseDialogSelect(this@HouseDetailActivity, this, dial, which) }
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
                onAnsweringRecordClick(activity, callDialog, it)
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
        tv_phone_num.text = UserPrefs.getPhone(this)
        contentView.findViewById<View>(R.id.tv_change_phone_num).setOnClickListener {
            onShowEditMobileClick(ll_change, ll_call_usual, it)
        }

        val activity = this@HouseDetailActivity

        tv_recharge_vip.setOnClickListener {
            onVipCenterClick(activity, callDialog, it)
        }

        // 备用手机号拨号
        contentView.findViewById<View>(R.id.tv_call_backup).setOnClickListener {
            // The backup-number and usual-number buttons share the same params and input field and
            // differ only in the submit call.
            onMarkPendingContactClick(params, et_phone_num, activity, callDialog, it)
        }

        // 普通号码
        contentView.findViewById<View>(R.id.tv_call_usual).setOnClickListener {
            onMarkOnlyWatchClick(params, et_phone_num, activity, callDialog, it)
        }

        // 关闭弹窗
        contentView.findViewById<View>(R.id.iv_close).setOnClickListener {
            onContactStateCloseClick(callDialog, it)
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

    override fun shareHousePackage(data: SaveHousePackageBean) {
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
            // The dialog is shown, then onHideHouseDialogSelect receives the button choice.
            showDialog(supportFragmentManager)
            setSelectListener { dial, which ->
                onHideHouseDialogSelect(this@HouseDetailActivity, this, dial, which)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun callConnectMobile(data: ConnectMobileEntity) {
        // connectMobile is lateinit and is assigned here before the permission request, so later
        // steps can read it.
        this.callPhoneBean = data
        val permissionObservable = RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE)
        // Only the CALL_PHONE result is acted on. A grant triggers invokeRefresh, and a denial
        // only shows a warning.
        permissionObservable.filter { it.name == Manifest.permission.CALL_PHONE }
            .subscribe { permission ->
                if (permission.granted) {
                    callLandlord2()
                } else {
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }

    fun initView() {
        // The load view is bound to the parent layout, and its retry action runs refresh again.
        dataHelper.bindTargetView(findViewById<ConstraintLayout>(R.id.clParent)) {
            refresh()
        }

        val rvHouseInfo = findViewById<NoScrollRecyclerView>(R.id.rvHouseInfo)
        rvHouseInfo.setAdapter(houseInfoAdapter)
        //复制
        findViewById<BLTextView>(R.id.tvCopy).setOnClickListener(this)
        // 位置信息
        findViewById<BltTextView>(R.id.tv_map_location).setOnClickListener(this)
        //交通信息
        findViewById<BltTextView>(R.id.tv_map_trans).setOnClickListener(this)
        // 周边信息
        findViewById<BltTextView>(R.id.tv_map_surround).setOnClickListener(this)
        // 地图
        findViewById<SimpleDraweeView>(R.id.iv_map).setOnClickListener(this)

        //打电话
        findViewById<TextView>(R.id.tvCallLandlord).setOnClickListener(this)
        // 收藏
        val dragCollect = findViewById<TextView>(R.id.tvCollect)
        dragCollect.setOnClickListener(this)
        val dragView = findViewById<DragFloatActionButton>(R.id.dragView)
        dragView.setOnClickListener(this)
        findViewById<TextView>(R.id.tvMslk).setOnClickListener(this)

        findViewById<BLTextView>(R.id.tvGetAllHouses).setOnClickListener(this)

        findViewById<BLTextView>(R.id.tvGetAllDistanceHouses).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSendPhotos).setOnClickListener(this)
        findViewById<TextView>(R.id.tvHideHouse).setOnClickListener(this)

        findViewById<TextView>(R.id.tvSendFriendCircle).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSendTiktok).setOnClickListener(this)
        findViewById<ImageView>(R.id.dragFeedback).setOnClickListener(this)

        findViewById<TextView>(R.id.tvChatLandlord).setOnClickListener(this)

        findViewById<TextView>(R.id.tvStarLevelDetail).setOnClickListener(this)

        houseInfoAdapter.setOnItemClickListener { adapter, view, position ->
            onHouseInfoItemClick(this@HouseDetailActivity, adapter, view, position)
        }

        findViewById<Banner>(R.id.banner).let {
            it.setRoundCornerEnable(true)
            it.setOnBannerClickListener { position ->
                onBannerClick(this@HouseDetailActivity, position)
            }
        }

        findViewById<NoScrollRecyclerView>(R.id.rvNearbyListings).adapter = nearbyAdapter
        findViewById<NoScrollRecyclerView>(R.id.rvDistancebyListings).adapter = distanceAdapter
        findViewById<RecyclerView>(R.id.rvRoomListings).adapter = otherRoomAdapter
        val linearLayoutManager = LinearLayoutManager(this)
        // Other rooms scroll sideways, while the nearby and distance lists use non-scrolling
        // recycler views inside the page.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvRoomListings).layoutManager = linearLayoutManager


        nearbyAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onHouseItemClick(this@HouseDetailActivity, adapter, view, position)
        }
        distanceAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onHouseItemClick(this@HouseDetailActivity, adapter, view, position)
        }
        otherRoomAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onHouseItemClick(this@HouseDetailActivity, adapter, view, position)
        }

        // Child clicks share an item, but only the nearby and distance lists have them. Other-room
        // items only open the house.
        nearbyAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            onShareItemClick(this@HouseDetailActivity, adapter, view, position)
        }
        distanceAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            onShareItemClick(this@HouseDetailActivity, adapter, view, position)
        }

        findViewById<RecyclerView>(R.id.rvFaq).adapter = faqAdapter
        findViewById<TextView>(R.id.tvFaqExpand).setOnClickListener { onFaqExpandClick(this@HouseDetailActivity, it) }
        findViewById<BLTextView>(R.id.tvGoFaq).setOnClickListener { onCollectClick(this@HouseDetailActivity, it) }

        // Data loads only after all adapters and listeners are attached, so results that arrive
        // early find their views ready.
        refresh()
    }

    override fun showFeedbackSubmitted(data: String) {
        ToastUtil.showSuccess("提交反馈成功")
    }

    /**
     * The image list holds house_images in their order and is empty when the images are null or
     * empty. The VIP flag comes from the loaded houseDetail, not from the bean passed in, and is
     * false when houseDetail is null.
     */
    fun createHouseInfoData(shareInfoBean: HouseDetailBean): HouseInfoView.HouseInfoViewData {
        val data = HouseInfoView.HouseInfoViewData()
        // base_info is read without a null check here, even though the rent line below guards it.
        data.setTitle(shareInfoBean.base_info.title)
        data.setHouseId(shareInfoBean.house_id)
        data.setFloorArea(shareInfoBean.floor_area)
        data.setRent(shareInfoBean.base_info?.pay?.rent)
        data.setFloor(shareInfoBean.floor)
        data.setHouseRoomType(shareInfoBean.house_room_type)
        data.setDirection(shareInfoBean.direction)
        val imgUrler: MutableList<String> = ArrayList()
        if ((shareInfoBean.house_images?.size ?: 0) > 0) {
            for (i in shareInfoBean.house_images!!.indices) {
                imgUrler.add(shareInfoBean.house_images!![i].photo_url)
            }
        }
        data.setImages(imgUrler)
        data.setVip(houseDetail?.is_vip_user == "1")
        return data
    }

    /**
     * 显示反馈弹框
     */
    fun showFeedbackDialog(type: FeedbackTypeInfo) {
        //activity销毁之后不同在显示dialog
        if (isDestroyed) {
            return
        }
        val dialog = Dialog(this, R.style.CustomProgressDialog)
        dialog.setContentView(R.layout.dialog_feedback)
        // The house type starts as "1" and sits in a shared ref so the item click handler can
        // replace it. The submit handler then reads the value from the last click, or "1" if no
        // question was tapped.
        val mHouseType = Ref.ObjectRef<String?>()
        mHouseType.element = "1"
        dialog.findViewById<RecyclerView>(R.id.rvQues).let {
            it.layoutManager = GridLayoutManager(this, 2)
            val quesAdapter = FeedbackQuesAdapter()
            it.adapter = quesAdapter
            val quesBeans = mutableListOf<QuesBean>()
            // The type.data!! assertion means a FeedbackTypeInfo with null data throws before the
            // dialog is shown. An empty list shows a dialog with no question choices.
            for (tag in type.data!!) {
                quesBeans.add(QuesBean(tag.type_name, tag.type))
            }
            quesAdapter.setNewData(quesBeans)
            quesAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                onQuesItemClick(quesAdapter, mHouseType, adapter, view, position)
            }
        }


        /**
         * 内容输入框
         */
        val etFeedback = Ref.ObjectRef<EditText>()
        etFeedback.element = dialog.findViewById(R.id.etFeedback)

        dialog.findViewById<TextView>(R.id.bltTvEmptyNum).setOnClickListener { view ->
            onEmptyNumberQuestionClick(this@HouseDetailActivity, view)
        }
        dialog.findViewById<TextView>(R.id.bltTvEmptyConsult).setOnClickListener { view ->
            onEmptyNumberHelpClick(this@HouseDetailActivity, view)
        }

        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener { v -> onFeedbackCloseClick(dialog, v) }
        dialog.findViewById<TextView>(R.id.tvSubmit).setOnClickListener { view -> onFeedbackSubmitClick(this@HouseDetailActivity, etFeedback, mHouseType, dialog, view) }
        dialog.show()
    }

    override fun showAd(data: AdEntity) {
        // The whole ad entity is kept so banner clicks can map a position back to its ad.
        adEntity = data
        val adBanner = findViewById<Banner>(R.id.banner)
        // The banner is hidden when the ad list is empty. Otherwise it shows one image per ad, in
        // list order.
        if (StringUtil.isNotEmptyList(data.ad_list)) {
            adBanner.visibility = View.VISIBLE
            val urls = data.ad_list?.map {
                it.image_url
            }
            adBanner.setImages(urls)
        } else {
            adBanner.visibility = View.GONE
        }
    }

    override fun refresh() {
        presenter.apply {
            val photoTaskFlag = if (photoTask == true) "1" else "0"
            // Every call below uses houseId!!, so this screen must be opened with a house_id
            // argument or refresh throws. A null photoTask is sent as "0", the same as false.
            getHouseDetail(houseId!!, photoTaskFlag, needReturnInfo, positionInfo, entrance)
            getSubdistrictNearbyHouseList(houseId!!, "1", false)
            getSubdistrictNearbyHouseList(houseId!!, "2", false)
            getOtherRoomList(houseId!!)
        }
    }

    override fun showFaqList(list: List<HouseFaqInfo>?) {
        faqList = list ?: emptyList()
        // 列表为空不显示
        findViewById<BLConstraintLayout>(R.id.cl_faq).visibility =
            if (faqList.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_faq_title).text = "房源提问(${faqList.size})"
        findViewById<TextView>(R.id.tvFaqExpand).visibility =
            if (faqList.size > 2) View.VISIBLE else View.GONE
        // Only the first two questions go to the list while the expand control is visible. For
        // example, 5 questions show a title count of 5 and two rows. With 2 or fewer, the raw list
        // is passed, which may be null even though faqList holds an empty list.
        faqAdapter.setNewData(if (faqList.size > 2) faqList.subList(0, 2) else list)
    }

    fun callLandlord2() {
        // callPhoneBean is lateinit, so calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        val data = callPhoneBean
        if (StringUtil.isNotEmpty(callPhoneBean.connect_mobile)) {
            // The number is put into a tel: URI, for example "tel:13800000000". ACTION_CALL dials
            // at once, without the dialer confirmation, and needs the CALL_PHONE permission.
            val uri = Uri.parse(StringBuilder().append("tel:").append(data.connect_mobile).toString())
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = uri
            // The result arrives with request code 22, and the call listener starts right after
            // the call screen is launched.
            startActivityForResult(intent, 22)
            startCallListener()
        } else {
            ToastUtil.showNormal("抱歉，暂无手机号")
        }
    }

    @SuppressLint("CheckResult")
    override fun downloadShareVideo(data: ShareDataEntity) {
        // With no video URL there is nothing to save, so the download fails before any permission
        // prompt.
        if (data.video_url.isNullOrEmpty()) {
            ToastUtil.showError("视频下载失败")
        } else {
            // The video is saved only when both storage permissions are granted. Any denial shows
            // the permission toast and starts no download.
            RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { aBoolean: Boolean ->
                //用户已经同意该权限
                if (aBoolean) {
                    //去保存
                    presenter.downloadVideo(data.video_url, data.share_id)
                } else {
                    ToastUtil.showError("请开启读写权限")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A "house_id" argument that didn't get injected is read directly from the extras, and it
        // falls back to "" so that the `houseId!!` calls later on never see null. An empty id is
        // still passed to the presenter.
        if (houseId == null) {
            houseId = intent?.extras?.getString("house_id") ?: ""
        }
        EventBus.getDefault().register(this)
        initViews()
        initView()
        presenter.loadAds("1")
        presenter.getHouseProblemAnswer(houseId!!)
        val nestedScrollView = findViewById<BltNestedScrollView>(R.id.nsvContainer)
        nestedScrollView.setBltOnScrollChangeListener(ScrollChangeListener())
    }

    override fun onDestroy() {
        // This posts before unregistering, so observers of the photo task learn that the detail
        // page closed. This page does not receive its own event, because it is still registered
        // only if it subscribes to CommonBean.
        EventBus.getDefault().post(CommonBean("observer_photo_task_close_detail_page", "1"))
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The vertical ticker runs only while the page is in the foreground. onResume restarts it.
        findViewById<VerticalScrollTextView>(R.id.tvScroll).stopScroll()
    }

    override fun onResume() {
        super.onResume()
        findViewById<VerticalScrollTextView>(R.id.tvScroll).startScroll()
        if (firstLoad || isAdShowing) {
            firstLoad = false
            isAdShowing = false
            // The optional photo-task argument is sent as a "1"/"0" string, and a null value
            // counts as "0".
            val isPhotoTask = if (photoTask == true) "1" else "0"
            // Only the first resume after creation, or the first resume after the ad flag was set,
            // submits. Both flags are cleared before the call, so any later resume does nothing
            // until one of them is set again.
            presenter.getHouseDetail(houseId!!, isPhotoTask, needReturnInfo, positionInfo, entrance)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When request 22 comes back, nothing is submitted for VIP users, or when the free call
        // count or the last VIP call count is "0". The order of these checks matters, because the
        // VIP check wins even when a count is "0".
        if (requestCode == 22) {
            when {
                houseDetail?.is_vip_user == "1" -> {

                }
                houseDetail?.free_call_cnt == "0" -> {

                }
                houseDetail?.last_vip_call_cnt == "0" -> {

                }
                else -> {
                    val isPhotoTask = if (photoTask == true) "1" else "0"
                    presenter.getHouseDetail(
                        houseId!!,
                        isPhotoTask,
                        needReturnInfo,
                        positionInfo,
                        entrance
                    )
                }
            }
        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvCallLandlord -> {
                // 打电话
                callLandlord()
            }
            R.id.dragView -> {
                presenter.getShareQrCode(houseId!!)
            }
            R.id.tvChatLandlord -> {
                //跳转IM
                chatWithLandlord()
            }
            R.id.tvCopy -> {
                val clip = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The id copied is the one from the loaded detail, not the argument. If the detail
                // hasn't loaded yet, the clip holds null.
                val mClipData = ClipData.newPlainText("text", houseDetail?.house_id)
                clip.setPrimaryClip(mClipData)
                ToastUtil.showSuccess("复制成功")
            }
            R.id.tvCollect -> {
                // 收藏或取消收藏
                if (StringUtil.canCollect(houseId)) {
                    // The value "0" means not yet collected. Any other value, including a null
                    // detail, takes the other branch.
                    if ("0" == houseDetail?.is_collect) {
                        presenter.collectHouse(houseId!!, houseDetail?.need_return_info)
                    } else {
                        presenter.cancelCollectHouse(houseId!!, houseDetail?.need_return_info)
                    }
                }
            }
            R.id.tvMslk -> {
                // 委托沟通
                if (houseDetail?.is_share_entrust_chat != "1") {
                    return
                }
                if (StringUtil.canEntrustChat(this)) {
                    openEntrustChat()
                }
            }
            R.id.iv_map -> {
                val latNew = houseDetail?.position?.latNew
                val lonNew = houseDetail?.position?.lonNew
                // The map opens only when both coordinates are non-empty. Otherwise the tap does
                // nothing.
                if (StringUtil.isNotEmpty(latNew) && StringUtil.isNotEmpty(lonNew)) {
                    val intent = Intent(this, HouseMapActivity::class.java)
                    intent.putExtra("lonNew", houseDetail?.position?.lonNew)
                    intent.putExtra("latNew", houseDetail?.position?.latNew)
                    startActivity(intent)
                }
            }
            R.id.tv_map_location -> {
                // The three map tabs pass index 0 for location, 1 for transit and 2 for
                // surroundings.
                highlightMapTab(findViewById<BltTextView>(R.id.tv_map_location))
                setMapTabSelected(houseDetail,0)
            }
            R.id.tv_map_trans -> {
                highlightMapTab(findViewById<BltTextView>(R.id.tv_map_trans))
                setMapTabSelected(houseDetail,1)
            }
            R.id.tv_map_surround -> {
                highlightMapTab(findViewById<BltTextView>(R.id.tv_map_surround))
                setMapTabSelected(houseDetail,2)
            }
            R.id.tvSendPhotos -> {
                //极速拍
                if(entrance == "23"){
                    pushUserMobile?.let { StringUtil.callPhone(this@HouseDetailActivity, it) }
                    return
                }
                // Forwarding needs at least a video or some images. A house with neither is
                // refused with a toast.
                if(!hasVideoInfo()) {
                    if(!StringUtil.hasImages(houseDetail?.house_images)){
                        ToastUtil.showError("没有图片或视频的房源不能转发哦")
                        return
                    }
                }
                val tips = houseDetail?.not_send_tips
                // A non-empty server tip blocks sending and is shown in place of it.
                if (!tips.isNullOrEmpty()) {
                    showMessage(tips)
                    return
                }
                // The agreement dialog is shown at most once a day while the preference is
                // enabled. It cannot be cancelled, so the send page opens only after it is
                // dismissed.
                if (AppPrefs.isShowDailiaoDialog() && !AppPrefs.isDailiaoDialogShownToday()) {
                    val dialog = DailiaoAgreeDialog()
                    dialog.setCancelable(false)//透明区域不可点击
                    dialog.addOnDismissListener(object : DialogDismissListener {
                        override fun onDismiss(dialog: BaseDialogFragment) {
                            val intent = Intent(
                                this@HouseDetailActivity,
                                HouseDetailSendPhotosActivity::class.java
                            )
                            intent.putExtra("house_id", houseId)
                            startActivity(intent)
                        }
                    })
                    dialog.show(supportFragmentManager)
                    return
                }
                val intent = Intent(this, HouseDetailSendPhotosActivity::class.java)
                intent.putExtra("house_id", houseId)
                startActivity(intent)
            }
            R.id.tvSendFriendCircle -> {
                // Sharing to the friend circle is allowed only when friend_share is "1". Users who
                // aren't logged in are sent to login rather than to the share page.
                if (houseDetail?.friend_share != "1") return
                if (!StringUtil.isLogin(this)) {
                    Router.open(this, "/OARUserInfoModule/presentLoginPage")
                } else {
                    // This uses the same once-a-day agreement gate as sending photos, and the
                    // share page opens on dismissal.
                    if (AppPrefs.isShowDailiaoDialog() && !AppPrefs.isDailiaoDialogShownToday()) {
                        val dialog = DailiaoAgreeDialog()
                        dialog.setCancelable(false)//透明区域不可点击
                        dialog.addOnDismissListener(object : DialogDismissListener {
                            override fun onDismiss(dialog: BaseDialogFragment) {
                                val bundle = Bundle()
                                bundle.putString("houseId", houseId)
                                Router.openWithBundle(
                                        this@HouseDetailActivity,
                                        "/OARHouseModule/shareHouseDetailPage",
                                        bundle
                                )
                            }
                        })
                        dialog.show(supportFragmentManager)
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("houseId", houseId)
                    Router.openWithBundle(this, "/OARHouseModule/shareHouseDetailPage", bundle)
                }
            }
            R.id.tvSendTiktok -> {
                // 公开分享 check
                if (houseDetail?.douyin_share != "1") return
                if (!StringUtil.isLogin(this)) {
                    Router.open(this, "/OARUserInfoModule/presentLoginPage")
                } else {
                    val api = TiktokApiFactory.create(this)
                    if (!api.isAppInstalled()) {
                        ToastUtil.showWarning("请先安装抖音")
                        return
                    }
                    presenter.getShareId(houseId!!)
                }
            }
            R.id.tvGetAllHouses -> {
                // 查看更多房源
                val intent = Intent(this, NearbyHouseList2Activity::class.java)
                intent.putExtra("house_id", houseId)
                // Both "more houses" entries open the same list. house_from "1" and "2" tell the
                // two entry points apart.
                intent.putExtra("house_from", "1")
                startActivity(intent)
            }
            R.id.tvGetAllDistanceHouses -> {
                // 查看更多房源
                val intent = Intent(this, NearbyHouseList2Activity::class.java)
                intent.putExtra("house_id", houseId)
                intent.putExtra("house_from", "2")
                startActivity(intent)
            }
            R.id.tvStarLevelDetail -> {
                val bundle = Bundle()
                bundle.putString("subdistrict_id", houseDetail?.subdistrict_id)
                bundle.putString("subdistrict_name", houseDetail?.position?.subdistrict_name)
                bundle.putString("latitude", houseDetail?.position?.latNew)
                bundle.putString("longitude", houseDetail?.position?.lonNew)
                Router.openWithBundle(this, "/OARHouseModule/searchHouseMapPage", bundle)
            }
            R.id.dragFeedback -> {
                showFeedbackDialog()
            }
            R.id.tvHideHouse -> {
                // A house already hidden through VIP offers to cancel the protection. Otherwise
                // the user is asked to confirm hiding it.
                if (houseDetail?.vip_hide_house == "1") {
                    showCancelProtectDialog()
                } else {
                    showHideHouseConfirm()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Binds the whole detail screen from one server response. Every block only sets state and
     * never clears earlier children, so a second call appends label views again and rebuilds the
     * around-list adapter.
     */
    override fun showHouseDetail(data: HouseDetailBean) {
        houseDetail = data

        data?.let { bindHouseMedia(it) }

        findViewById<BLLinearLayout>(R.id.ll_add_wechat_group).visibility =
            if (data.wechat_group_qrcode_url.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (!data.wechat_group_qrcode_url.isNullOrEmpty()){

            Glide.with(applicationContext).load(data.wechat_group_qrcode_url).preload()

        }

        findViewById<DragFloatActionButton>(R.id.dragView).visibility =
            if (data.house_images.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Kotlin parses this as (free_call_cnt?.toIntOrNull() ?: 0) <= 0, so a missing or
        // non-numeric count counts as zero and hides the tip.
        if (data.is_vip_user == "1" || data.connect_to_special == 1 || data.free_call_cnt?.toIntOrNull()?:0 <= 0) {

            findViewById<LinearLayout>(R.id.llTip2).visibility = View.GONE

        }else{

            // The tip starts hidden in both branches. The posted call runs after layout so
            // positionHideHouseTip can measure the view.
            findViewById<LinearLayout>(R.id.llTip2).visibility = View.GONE
            val activity = this@HouseDetailActivity
            findViewById<LinearLayout>(R.id.llTip2).post{


                positionHideHouseTip(activity)



            }

            // The full text repeats the count at its end, and appendText marks that trailing
            // "used/free" part red. For example, 2/5 reads as "每日免费套数2/5" with "2/5" coloured.
            RichTextHelper.createFromText(
                this,"每日免费套数${data.last_vip_call_cnt ?:"0"}/${data.free_call_cnt?:"0"}"
            )
                .appendText("${data.last_vip_call_cnt ?:"0"}/${data.free_call_cnt?:"0"}")
                .setForegroundColorRes(R.color.red_ff3e33)
                .applyTo(findViewById<TextView>(R.id.tvFreeCallTimes))

        }

        findViewById<LinearLayout>(R.id.llTip).visibility =
            if (data.send_photo_tips.isNullOrEmpty()) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tvTip).text = data.send_photo_tips

        val activity = this@HouseDetailActivity
        // Posted so the tip is positioned only after the layout pass has given it a size.
        findViewById<LinearLayout>(R.id.llTip).post{

            positionPhotoTaskTip(activity)

        }

        findViewById<ImageView>(R.id.ivDelTip).setOnClickListener {

            onPhotoTaskTipClick(activity,it)

        }




        findViewById<BLLinearLayout>(R.id.ll_add_wechat_group).setOnClickListener{

            onWechatGroupClick(activity,it)

        }



        findViewById<TextView>(R.id.tvHideHouse).text =
            if (data.vip_hide_house == "1") "取消保护" else "保护房源"
        findViewById<TextView>(R.id.tvHideHouse).visibility = if (data.vip_show_act!="0")View.VISIBLE else View.GONE
        // A non-empty module_url sends the user to another page and closes this one. The rest of
        // the method still runs on the finishing activity.
        if (!TextUtils.isEmpty(data.module_url)) {
            SchemeRouter.getInstance().openUrl(this, data.module_url)
            finish()
        }
        if(!TextUtils.isEmpty(data.view_house_msg)){
            ToastUtil.showNormal(data.view_house_msg)
        }
        // house_type "5" takes priority over connect_to_special. This label can later be replaced
        // when activity_type is "2" or "3".
        findViewById<TextView>(R.id.tvCallLandlord).text = when {
            data?.house_type == "5" -> "联系发布者"
            data?.connect_to_special == 1 -> "在线咨询"
            else -> "电话房东"
        }
        findViewById<TextView>(R.id.tv_publish_time).text = data.publish_time
        if (houseDetail?.friend_share == "1") {
            findViewById<TextView>(R.id.tvSendFriendCircle).alpha = 1f
        } else {
            findViewById<TextView>(R.id.tvSendFriendCircle).alpha = 0.5f
        }

        if (houseDetail?.douyin_share == "1") {
            findViewById<TextView>(R.id.tvSendTiktok).alpha = 1f
        } else {
            findViewById<TextView>(R.id.tvSendTiktok).alpha = 0.5f
        }

        // Uses the inverse test, so any value other than "1", including null, dims the button to
        // 0.5.
        if (houseDetail?.is_share_entrust_chat != "1") {
            findViewById<TextView>(R.id.tvMslk).alpha = 0.5f
        } else {
            findViewById<TextView>(R.id.tvMslk).alpha = 1f
        }

        if (houseDetail?.show_new_house_alert == "1") {
            showUpgradeServiceDialog()
        }


        findViewById<MediumBoldTextView>(R.id.tv_house_title).text = data.base_info?.title

        //房源价格
        if (!TextUtils.isEmpty(data.base_info?.pay?.rent) && data.base_info?.pay?.rent != "0") {
            findViewById<MediumBoldTextView>(R.id.tv_hosue_price).text =
                data.base_info?.pay?.rent
            findViewById<TextView>(R.id.tv_unit).text = data.base_info?.pay?.unit
            findViewById<TextView>(R.id.tv_pay_text).text = data.base_info?.pay?.text
            findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_pay_text).visibility = View.VISIBLE
        } else {
            findViewById<MediumBoldTextView>(R.id.tv_hosue_price).text =
                data.month_rent_text ?: ""
            findViewById<TextView>(R.id.tv_unit).visibility = View.GONE
            findViewById<TextView>(R.id.tv_pay_text).visibility = View.GONE
        }


        //房源标签
        if (StringUtil.isListNotEmpty(data.base_info?.labels)) {

            findViewById<FlexboxLayout>(R.id.fl_house_tag).visibility = View.VISIBLE

            val viewList = mutableListOf<View>()
            // Each label gets a 5dp bottom margin. The cast assumes the factory returns a view
            // whose layoutParams are already MarginLayoutParams, otherwise this throws
            // ClassCastException.
            for (item in data.base_info.labels) {

                viewList.add(HouseLabelViewFactory.createLabelView(this, item).apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = 5.dp().roundToInt()
                    }
                })

            }

            viewList.forEach {

                // The flexbox is never cleared first, so labels accumulate if this method runs
                // more than once.
                findViewById<FlexboxLayout>(R.id.fl_house_tag).addView(it)

            }

        }

        houseInfoAdapter.setNewData(data.base_info?.propertys)

        val houseIdString = "房源ID：${data.house_id}"
        // appendText marks the "房源ID：" prefix in colour_333333, and the id after it keeps the
        // view's default colour.
        RichTextHelper.createFromText(this,houseIdString)
            .appendText("房源ID：")
            .setForegroundColorRes(R.color.color_333333)
            .applyTo(findViewById<TextView>(R.id.tvHouseIdentifier))






        // Shows the commission in yuan only when it is present, for example "整租(500元)". Otherwise
        // only rent_type is shown.
        findViewById<TextView>(R.id.tvHouseCommission).text = if (data.rent_commission.isNullOrEmpty()){
            data.rent_type
        }else{

            "${data.rent_type}" +"(${data.rent_commission}元)"
        }



        data.operator_house_info?.let { houseInfoList ->
            with(houseInfoList) {
                forEachIndexed { i, item ->
                    item.house_facilities
                    data.operator_house_info.size
                }
            }
        }


        // This map image block runs twice with the same effect as the block at 278. A null
        // location_url hides both the periphery map and the location/transport card.
        if (data.position?.location_url != null)
            findViewById<SimpleDraweeView>(R.id.iv_map_image)
                .setImageURI(data.position?.location_url)
        else
            findViewById<View>(R.id.layout_periphery_map).visibility = View.GONE


        findViewById<MediumBoldTextView>(R.id.tv_village_name).text =
            data.sub_address



        if (data.position?.location_url != null)
            findViewById<SimpleDraweeView>(R.id.iv_map)
                .setImageURI(data.position?.location_url)
        else
            findViewById<BLConstraintLayout>(R.id.cl_loca_trans_info).visibility = View.GONE


        if (data.position?.location_url != null)
            findViewById<SimpleDraweeView>(R.id.iv_map_image)
                .setImageURI(data.position?.location_url)
        else
            findViewById<View>(R.id.layout_periphery_map).visibility = View.GONE


        // A fresh list and adapter are created on every bind. Around items are filled through
        // lineInfoAdapter elsewhere, and the cast holds because arrayListOf returns an ArrayList.
        aroundList = arrayListOf()

        lineInfoAdapter = HouseAroundAdapter(this, aroundList as ArrayList<HouseDetailBean.Position.AroundBean>)
        findViewById<RecyclerView>(R.id.rv_line_list).adapter = lineInfoAdapter


        //第一个默认选中周边信息
        findViewById<BltTextView>(R.id.tv_map_surround).let { highlightMapTab(it) }
        // Index 2 is passed together with highlighting the surround tab, keeping the default tab
        // consistent with the highlighted one.
        setMapTabSelected(houseDetail, 2)
        // Activity types "2" and "3" override the earlier call-button label.
        if (data.activity_type == "2" || data.activity_type == "3") {
            findViewById<TextView>(R.id.tvCallLandlord).text = "联系发布者"
        }

        // For house_type "5", sharing and send-photo entries are hidden, and the landlord card
        // shows only when better_house_msg is non-empty.
        if ("5" == houseDetail?.house_type) {
            val betterHouseInfo = houseDetail?.better_house_msg
            if (StringUtil.isNotEmpty(betterHouseInfo)) {
                findViewById<BLConstraintLayout>(R.id.clLandlordInfo).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvHouseInfo).text = houseDetail?.better_house_msg
            }else {
                findViewById<BLConstraintLayout>(R.id.clLandlordInfo).visibility = View.GONE
            }

            findViewById<LinearLayout>(R.id.llShareButtons).visibility = View.GONE
            findViewById<TextView>(R.id.tvSendPhotos).visibility = View.GONE
        }
        if ("1" == houseDetail?.is_collect) {
            findViewById<TextView>(R.id.tvCollect).text = "已关注"
            findViewById<TextView>(R.id.tvCollect)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_collect_sel,
                    0,
                    0
                )
        } else {
            findViewById<TextView>(R.id.tvCollect).text = "关注"
            findViewById<TextView>(R.id.tvCollect)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_collect_nor,
                    0,
                    0
                )
        }

        this.showShareHouseDialog()
        this.showQuestionSummary()
        // The scrolling notice appears only for a non-empty list. It is never hidden again here,
        // so an empty later response keeps the previous visibility.
        if(houseDetail?.close_call_out_auth_list!=null&&houseDetail?.close_call_out_auth_list!!.size>0){

            findViewById<VerticalScrollTextView>(R.id.tvScroll)
                .setDataSource(houseDetail?.close_call_out_auth_list)
            findViewById<BLFrameLayout>(R.id.flCloseCall).visibility = View.VISIBLE

        }


            // Entrance "23" relabels the send-photos button. This runs after the type "5" block,
            // which may already have hidden it.
            if (entrance =="23"){

                findViewById<TextView>(R.id.tvSendPhotos).text = "联系行程管理人"


            }

        // The discount row shows only when both the raw flag and the label mapped by RentTagUtils
        // are non-empty. Unknown codes that map to empty text hide the row.
        if (StringUtil.isNotEmpty(houseDetail?.is_price_half)){

            if (StringUtil.isNotEmpty(RentTagUtils.getFirstMonthDiscountLabel(houseDetail?.is_price_half))) {

                findViewById<BLLinearLayout>(R.id.llPriceHalf).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvPriceHalf).text = RentTagUtils.getFirstMonthDiscountLabel(houseDetail?.is_price_half)

            }else{
                findViewById<BLLinearLayout>(R.id.llPriceHalf).visibility = View.GONE
            }

        }else{
            findViewById<BLLinearLayout>(R.id.llPriceHalf).visibility = View.GONE
        }

        // Same two-step rule as the half-price row: a raw value must exist and must map to a
        // non-empty short-rent label.
        if (StringUtil.isNotEmpty(houseDetail?.short_rent_type)){

            if (StringUtil.isNotEmpty(RentTagUtils.getShortRentLabel(houseDetail?.short_rent_type))) {




                findViewById<BLLinearLayout>(R.id.llShortRent).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvShortRent).text = RentTagUtils.getShortRentLabel(houseDetail?.short_rent_type)

            }else{
                findViewById<BLLinearLayout>(R.id.llShortRent).visibility = View.GONE
            }

        }else{
            findViewById<BLLinearLayout>(R.id.llShortRent).visibility = View.GONE
        }

    }

    override fun openImChat(data: HouseDetailChatInfo) {
        // Without an agent user id there is no one to chat with, so neither the user cache nor the
        // chat is touched.
        val agencyUserId: String = data.agency_user_id ?: return
        val houseRealtorImgIcon: String? = data.head_portrait
        var uri: Uri? = null
        // A null or blank portrait leaves the uri null, so the user entry carries no avatar
        // instead of parsing an empty string.
        if (!houseRealtorImgIcon.isNullOrBlank()) {
            uri = Uri.parse(data.head_portrait)
        }
        val userInfo = UserInfo(
            data.agency_user_id,
            data.nickname,
            uri
        )
        // The user cache is refreshed before the chat opens so the conversation can show this
        // agent's nickname and avatar.
        RongIM.getInstance().refreshUserInfoCache(userInfo)
        RongIM.getInstance().startPrivateChat(this, agencyUserId, "房东代管人")
    }

    /**
     * 显示除本房源外的其他相关房源
     */
    public override fun showOtherHouses(
        list: OtherHouseList?,
        from: String,
        isAll: Boolean
    ) {
        // Only "1" selects the nearby list; every other value of from fills the distance list.
        if (from == "1") {
            nearbyAdapter.headerText = list?.otherHouseTitle
            // A null list or a null inner list becomes an empty list, which clears the adapter's
            // previous items.
            val houseResBeanList = ArrayList<MultiItemEntity>(list?.houseResBeanList ?: emptyList())
            nearbyAdapter.setNewData(houseResBeanList)

            // The "get all" button shows only while more may exist and at least 4 items came back.
            // For example, 3 items or isAll true hide it.
            findViewById<BLTextView>(R.id.tvGetAllHouses).visibility =
                if (!isAll && houseResBeanList.size >= 4) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // This is the exact complement of the button above, so exactly one of the two is
            // visible.
            findViewById<TextView>(R.id.tvNoMoreHouses).visibility =
                if (!isAll && houseResBeanList.size >= 4) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        } else {
            distanceAdapter.headerText = list?.otherHouseTitle
            val houseResBeanList = ArrayList<MultiItemEntity>(list?.houseResBeanList ?: emptyList())
            distanceAdapter.setNewData(houseResBeanList)

            // Same rule as the nearby list: at least 4 items and not all loaded shows the button,
            // otherwise the no-more label.
            findViewById<BLTextView>(R.id.tvGetAllDistanceHouses).visibility =
                if (!isAll && houseResBeanList.size >= 4) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            findViewById<TextView>(R.id.tvNoMoreDistanceHouses).visibility =
                if (!isAll && houseResBeanList.size >= 4) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * 相册图片数据转换
     */
    fun addHousePic(images: List<HouseDetailBean.HouseImage?>, isFirst: Boolean, type: Int) {
        // An empty image list adds no album entry. The category name and type are taken from the
        // first image, and the count is the size of the whole list.
        if (MediaFileUtils.isNotEmpty(images)) {
            val housePic = HousePic()
            housePic.cagegory_name = images[0]?.type_text
            housePic.photo_type_count = images.size
            housePic.is_selected = isFirst
            housePic.type = images[0]?.type
            // The type argument is stored as firstPos, not as type; type comes from the first
            // image.
            housePic.firstPos = type
            housePics.add(housePic)
        }
    }

    public override fun openCustomerServiceChat(data: GardevikWxInfo) {
        val wxInfo: WxInfo? = data.data
        val corpId: String? = wxInfo?.corp_id
        val kfUrl: String? = wxInfo?.kf_url

        // Both the corp id and the service url are needed; if either is missing, nothing happens.
        if (corpId != null && kfUrl != null) {
            WeChatShare.openCustomerServiceChat(this, corpId, kfUrl)
        }
    }

    /**
     * 改变地址栏样式
     */
    fun highlightMapTab(tv: TextView) {
        // Each branch marks the given tab with the selected icon, red text and red underline, and
        // resets the other two tabs to the normal icon, grey text and white underline. An id that
        // matches no tab changes nothing.
        if (tv.id == R.id.tv_map_location) {
            findViewById<BltTextView>(R.id.tv_map_location).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_location_sel,
                0,
                0,
                0
            )
            findViewById<BltTextView>(R.id.tv_map_trans).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_trans_nor,
                0,
                0,
                0
            )
            findViewById<BltTextView>(R.id.tv_map_surround).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_surrond_nor,
                0,
                0,
                0
            )
            val color: Int = R.color.color_EE3943
            tv.setTextColor(resources.getColor(color))
            findViewById<BltTextView>(R.id.tv_map_trans).setTextColor(resources.getColor(R.color.color_707070))
            findViewById<BltTextView>(R.id.tv_map_surround).setTextColor(resources.getColor(R.color.color_707070))
            findViewById<View>(R.id.line_map_location).setBackgroundColor(resources.getColor(color))
            findViewById<View>(R.id.line_map_trans).setBackgroundColor(resources.getColor(R.color.white))
            findViewById<View>(R.id.line_map_surround).setBackgroundColor(resources.getColor(R.color.white))
        } else if (tv.id == R.id.tv_map_trans) {
            findViewById<BltTextView>(R.id.tv_map_location).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_location_nor,
                0,
                0,
                0
            )
            findViewById<BltTextView>(R.id.tv_map_trans).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_trans_sel,
                0,
                0,
                0
            )
            findViewById<BltTextView>(R.id.tv_map_surround).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_surrond_nor,
                0,
                0,
                0
            )
            findViewById<BltTextView>(R.id.tv_map_location).setTextColor(resources.getColor(R.color.color_707070))
            val colorId: Int = R.color.color_EE3943
            tv.setTextColor(resources.getColor(colorId))
            findViewById<BltTextView>(R.id.tv_map_surround).setTextColor(resources.getColor(R.color.color_707070))
            val whiteColor: Int = R.color.white
            findViewById<View>(R.id.line_map_location).setBackgroundColor(resources.getColor(whiteColor))
            findViewById<View>(R.id.line_map_trans).setBackgroundColor(resources.getColor(colorId))
            findViewById<View>(R.id.line_map_surround).setBackgroundColor(resources.getColor(whiteColor))
        } else if (tv.id == R.id.tv_map_surround) {
            findViewById<BltTextView>(R.id.tv_map_location).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_location_nor,
                0,
                0,
                0
            )
            findViewById<BltTextView>(R.id.tv_map_trans).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_trans_nor,
                0,
                0,
                0
            )
            findViewById<BltTextView>(R.id.tv_map_surround).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_surround_sel,
                0,
                0,
                0
            )
            findViewById<BltTextView>(R.id.tv_map_location).setTextColor(resources.getColor(R.color.color_707070))
            findViewById<BltTextView>(R.id.tv_map_trans).setTextColor(resources.getColor(R.color.color_707070))
            val colorId: Int = R.color.color_EE3943
            tv.setTextColor(resources.getColor(colorId))
            val whiteColor: Int = R.color.white
            findViewById<View>(R.id.line_map_location).setBackgroundColor(resources.getColor(whiteColor))
            findViewById<View>(R.id.line_map_trans).setBackgroundColor(resources.getColor(whiteColor))
            findViewById<View>(R.id.line_map_surround).setBackgroundColor(resources.getColor(colorId))
        }
    }

    /**
     * 权限检测
     */
    fun checkLocationPermission(): Boolean {
        // When permission is missing, this starts the request and returns false at once. The grant
        // arrives later in the permission result callback under request code 99.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) { //未开启定位权限
            //开启定位权限,99是标识码
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                99
            )
            // False here means the permission is still pending, not that it was denied.
            return false
        }
        return true
    }

    /**
     * The layout is inflated with no parent because the bottom sheet supplies its own container.
     */
    @SuppressLint("InflateParams")
    fun showTipDialog(
        title: String,
        info: String,
        btn: String,
        resId: Int,
        listener: () -> Unit,
        notListener: (BottomSheetDialogFx) -> Unit
    ) { //显示温馨提示dialog
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.dialog_detail_tip, null)
        val dialog = BottomSheetDialogFx(this)
        (view.findViewById<View>(R.id.tv_title) as TextView).text = title
        (view.findViewById<View>(R.id.tv_info) as TextView).text = info
        (view.findViewById<View>(R.id.tv_confirm_btn) as TextView).text = btn
        (view.findViewById<View>(R.id.iv_picture) as ImageView).setImageResource(resId)
        // Only the close icon dismisses the dialog itself. After confirm the dialog stays open
        // unless listener closes it.
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        view.findViewById<TextView>(R.id.tv_confirm_btn).setOnClickListener {
            listener()
        }
        view.findViewById<TextView>(R.id.tv_not_popping).setOnClickListener {
            // The dialog is passed in so this callback can decide whether and when to dismiss it.
            notListener(dialog)
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * 查看VIP保护房源状态
     */
    override fun showCooperationReadingConfirmed(
        status: String,
        userStatus: UserStatusBean
    ) {
        // Any status other than "1" is ignored.
        if ("1" == status) {
            // Only a package_auth_status of "1" ends the protection directly. Any other value
            // opens the verification page with source "2" and this house id.
            if ("1" == userStatus.package_auth_status) { //已认证
                showUsageNotice()
            } else { //未认证，跳转认证页面
                val bundle: Bundle = Bundle()
                bundle.putString("source", "2")
                bundle.putString("houseId", houseId)
                Router.openWithBundle(this, "/OARHouseModule/signContractVerifiedPage", bundle)
            }
        }
    }

    /**
     * 结束保护房源回调
     */
    public override fun showVipHideCancelled() {
        // The local flag and the button label are reset so the screen matches the ended protection
        // without reloading the detail.
        houseDetail?.vip_hide_house = "0"
        findViewById<TextView>(R.id.tvHideHouse).text = "保护房源"
        ToastUtil.showNormal("取消保护成功")

        //通用事件总线，内容为事件名和对应房源的id
        EventBus.getDefault()
            .post(CommonBean("hideHouse", houseId))
    }

    fun showWechatGroupDialog() {
        // With no QR code url there is nothing to show, so no dialog is created.
        if (houseDetail?.wechat_group_qrcode_url.isNullOrEmpty()) {
            return
        }

        BltAdvertisementDialog().also {
            it.setImageUrl(
                houseDetail?.wechat_group_qrcode_url
            )
            // Tapping the image and using the action button both just close the dialog.
            it.setSelectListener { dialog, _ -> dialog.dismissSafely() }
            it.setViewReadyListener { dialog, view -> onAdvertisementDialogViewCreated(this, dialog, view) }
            it.setCloseVisible(true)
        }.showDialog(supportFragmentManager)
    }

    public override fun openPhotoUploadPage(taskId: String) {
        // The upload page is reached through the general web view, with the house id, task id and
        // house title as query parameters on the resolved base url.
        val url: String = ApiConfig.resolvedBaseUrl + "m/realtorwell/photoupload?house_id=" + houseId +
                "&task_id=" + taskId + "&house_name=" + houseDetail?.base_info?.title
        val bundle: Bundle = Bundle()
        bundle.putString("web_url", url)
        Router.openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle)
    }

    override fun showFeedbackTypes(data: FeedbackTypeInfo) {
        showFeedbackDialog(data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_detail
    }

    override fun createPresenter(): OrderCheckoutView {
        return HouseDetailPresenter2(this, dataHelper)
    }

    /**
     * 绑定房源信息
     */
    fun bindHouseMedia(houseDetailBean: HouseDetailBean) {
        itemList.clear()
        imageUrls.clear()
        housePics.clear()
        mediaList = houseDetailBean.mediaLists
        if (mediaList != null) {
            for (media in mediaList!!) {
                // Media of this type are read as videos and only their mediaVideos are used; every
                // other type is read as photos, so a group has one kind of media only.
                if (media.type == "22472") {
                    val videos: List<HouseDetailBean.MediaVideo>? = media.mediaVideos
                    if (videos != null) {
                        extraInfo = media.type
                        mediaTypeText = media.typeText
                        var i = 0
                        // currentIndex is reset for each group and counts only the items added for
                        // it, which the start index below depends on.
                        currentIndex = 0
                        while (i < media.mediaVideos.size) {
                            val houseVideo = HouseDetailBean.HouseVideo()
                            houseVideo.type_text = media.typeText
                            houseVideo.video_url = media.mediaVideos[i].videoUrl
                            houseVideo.video_cover_url = media.mediaVideos[i].videoCoverUrl
                            itemList.add(houseVideo)
                            currentIndex++
                            i++
                        }
                        // The video count is kept in lastMediaCount as well as passed to
                        // addHousePic.
                        lastMediaCount = currentIndex
                        addHousePic(
                            mediaTypeText,
                            lastMediaCount,
                            extraInfo,
                            true,
                            itemList.size - currentIndex
                        )
                    }
                } else {
                    val photos: List<HouseDetailBean.MediaPhoto>? = media.mediaPhotos
                    if (photos != null) {
                        extraInfo = media.type
                        mediaTypeText = media.typeText
                        //添加房源图片
                        var i = 0
                        currentIndex = 0
                        while (i < media.mediaPhotos.size) {
                            val houseImage = HouseDetailBean.HouseImage()
                            houseImage.type_text = media.typeText
                            houseImage.type = media.type
                            houseImage.photo_url = media.mediaPhotos[i].photoUrl
                            itemList.add(houseImage)
                            currentIndex++

                            imageUrls.add(media.mediaPhotos[i].photoUrl)
                            i++
                        }
                        if ("卧室" == media.typeText) {
                            // categoryCount is the index the bedroom category gets in housePics,
                            // read before addHousePic appends it, so it later selects that tab.
                            categoryCount = housePics.size
                            // loadedCount is the index in itemList of the first bedroom photo,
                            // because itemList.size minus the photos just added for this group
                            // gives where the group starts; e.g. 3 videos and 5 living-room photos
                            // before 4 bedroom photos gives 8.
                            loadedCount = itemList.size - currentIndex
                            addHousePic(
                                mediaTypeText,
                                currentIndex,
                                extraInfo,
                                true,
                                itemList.size - currentIndex
                            )
                        } else {
                            addHousePic(
                                mediaTypeText,
                                currentIndex,
                                extraInfo,
                                false,
                                itemList.size - currentIndex
                            )
                        }
                    }
                }
            }
        }
        if (MediaFileUtils.isNotEmpty(housePics)) {
            rv_category.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            categoryAdapter = PhotoTypeCategoryAdapter().apply {
                bindToRecyclerView(rv_category)
                setNewData(housePics)
                setIndicatorVisible(true)
                setOnItemChildClickListener { adapter, view, position ->
                    onPhotoItemClick(adapter, view, position)
                }
                // The selection is set before selectCategory so the bedroom tab shows as selected
                // even if no category matches that text.
                setSelectedPosition(categoryCount)
                selectCategory("卧室")
            }
        } else {
            // With no categories the tab row is hidden and categoryAdapter stays null, which turns
            // off the tab syncing in the scroll listener.
            rv_category.visibility = View.GONE
        }
        rv_photoes.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val snapHelper: SnapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        rv_photoes.onFlingListener = null
        snapHelper.attachToRecyclerView(rv_photoes)
        photoAdapter = HouseDetailPhotoAdapter(playerController).apply {
            bindToRecyclerView(rv_photoes)
            setNewData(itemList)
        }
        rv_photoes.adapter!!.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (rv_photoes.layoutManager != null) {
                    // The observer removes itself after the first full data change, so the jump to
                    // the bedroom photos runs once when the adapter first reports a change; later
                    // data changes leave the user's scroll position alone.
                    rv_photoes.layoutManager?.scrollToPosition(loadedCount)
                    rv_photoes.adapter?.unregisterAdapterDataObserver(this)
                }
            }
        })
        //滚动到指定下标图片
        rv_photoes.layoutManager?.scrollToPosition(loadedCount)

        if (rv_photoes.itemDecorationCount == 0) {
            rv_photoes.addItemDecoration(ItemSpacingDecoration())
        }

        photoAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onMediaItemClick(adapter, view, position)
        }
        rv_photoes.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (categoryAdapter != null) {
                        if (layoutManager is LinearLayoutManager) {
                            // At either end of the row the first or last tab is selected directly,
                            // since the middle visible item may not belong to the edge group.
                            if (!rv_photoes.canScrollHorizontally(-1)) {
                                // 滚动到了最左侧
                                categoryAdapter?.setSelectedPosition(0)
                                categoryAdapter?.notifyDataSetChanged()
                            } else if (!rv_photoes.canScrollHorizontally(1)) {
                                categoryAdapter?.setSelectedPosition(
                                    categoryAdapter?.data?.size!! - 1)
                                categoryAdapter?.notifyDataSetChanged()
                            } else {
                                val floPosition = layoutManager.findFirstVisibleItemPosition()
                                val lastPosition = layoutManager.findLastVisibleItemPosition()
                                val scrollItem =
                                    photoAdapter?.getItem((floPosition + lastPosition) / 2)!!
                                if (scrollItem is HouseDetailBean.HouseVideo) {
                                    // Any video maps to the first tab, so videos are expected to
                                    // sit at the front of the list.
                                    categoryAdapter?.setSelectedPosition(0)
                                    categoryAdapter?.notifyDataSetChanged()
                                } else if (scrollItem is HouseDetailBean.HouseImage) {
                                    categoryAdapter?.selectCategory(scrollItem.getType_text())
                                }
                            }
                        }
                    }
                }
            }
        })

        rv_photoes.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Only item views that hold a player trigger playback changes; photo views are
                // passed over.
                val player = view.findViewById<SuperPlayerView>(R.id.cloudPlayer)
                player?.let {
                    // Playback pauses when a video view is attached and resumes when it is
                    // detached, going by the shared playerController.
                    playerController.pausePlayback()
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val player = view.findViewById<SuperPlayerView>(R.id.cloudPlayer)
                player?.let {
                    playerController.startPlayback()
                }
            }
        })
    }

    /**
     * 打开添加关注位置页面
     */
    private fun openCarePositionPage() {
        Router.openWithBundle(this@HouseDetailActivity, "/OARTraceModule/addCarePositionPage", Bundle())
    }

    /**
     * 打开添加关注位置页面
     */
    private fun openAddCarePositionPage() {
        Router.openWithBundle(this@HouseDetailActivity, "/OARTraceModule/addCarePositionPage", Bundle())
    }

    private fun submitMobile(mobile: String) {
        MainScope().launch {
            // The dialog is shown before the request and dismissed after awaitCommonResp returns;
            // if the call throws, dismiss is skipped.
            val dialog = LoadingDialogs.create(this@HouseDetailActivity, "请求中...")
            dialog.show()
            val orderShareProfit = ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
                .orderShareProfit(
                    mapOf(
                        "house_id" to houseId!!,
                        "mobile" to mobile
                    )
                ).awaitCommonResp()
            dialog.dismiss()

            // Only code 0 counts as success; a null code or any other value shows the server
            // message.
            if (orderShareProfit.code != null && orderShareProfit.code == 0) {
                ToastUtil.showNormal("请求成功！")
            } else {
                ToastUtil.showNormal(orderShareProfit.msg)
            }
        }
    }

    fun applyReturnInfo() {
        // Throws if houseId is null; the return info comes from the last loaded houseDetail and may be
        // null.
        presenter.getOnlineImChat(houseId!!, houseDetail?.need_return_info)
    }

    /**
     * 支付逻辑，支付页面，下单逻辑
     */
    fun startSharePay() {
        lifecycleScope.launch {
            val  loading = LoadingDialogs.createLoadingDialog(this@HouseDetailActivity)
            loading.show()
            val resp = HomeApiService.provider().createCommonPayBill(houseId, type = "1").awaitCommonResp()
            // The dialog is dismissed only after the request returns; the same applies in
            // chatWithLandlord.
            loading.dismiss()
            if (resp.code == 0) {
                val path = "/OARRenterSourceModule/pay"
                val arg = Bundle().apply {
                    putString("orderId", resp.result?.order_id)
                    putString("source", resp.result?.source)
                }
                // Sets the first-load flag before the pay page opens.
                firstLoad = true
                Router.openWithBundle(this@HouseDetailActivity, path, arg)
            } else {
                ToastUtil.showNormal(resp.msg)
            }
        }
    }

    /**
     * 调用 IM 获取用户信息联系
     */
    fun chatWithLandlord() {
        lifecycleScope.launch {
            val loading =  LoadingDialogs.createLoadingDialog(this@HouseDetailActivity)
            loading.show()
            val resp = ApiConfig.getApiRetrofit().create(HomeApiService::class.java).getCgfLandIm(
                mapOf("house_id" to houseId!!)
              ).awaitCommonResp()
            loading.dismiss()
            if (resp.code == 0) {
                // A head_portrait that fails to parse falls back to a null avatar instead of aborting the
                // chat.
                val avatar = try {
                    Uri.parse(resp.result?.head_portrait)
                } catch (e: Throwable) {
                    null
                }
                // Caches the landlord's name and avatar under im_uid before the private chat opens.
                RongIM.getInstance().refreshUserInfoCache(
                  UserInfo(
                    resp.result?.im_uid, resp.result?.nickname, avatar
                  )
                )
                RongIM.getInstance()
                  .startPrivateChat(this@HouseDetailActivity, resp.result?.im_uid, resp.result?.nickname)
                // A missing agency_user_id is passed as an empty string.
                reportLandlordContact(resp.result?.agency_user_id?:"")
            } else {
                ToastUtil.showNormal(resp.msg)
            }
        }
    }

    fun showMessage(message: String) {
        BltMessageDialog().apply {
            setMessage(message)
            setStyle(1)
        }.showDialog(supportFragmentManager)
    }

    // 点击视频封面播放视频，点击照片打开大图
    fun onMediaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ivVideoCover) {
            playerController.startPlayback()
        } else if (view.id == R.id.cl_root) {
            val intent = Intent(this, HousePhotoActivity::class.java)
            intent.putStringArrayListExtra("image_url", imageUrls)
            intent.putExtra("current_photo_position", imageUrls.indexOf((adapter.data[position] as HouseDetailBean.HouseImage).photo_url))
            startActivity(intent)
        }
    }

    fun hasVideoInfo(): Boolean {
        // True when either the video URL or the appid is non-empty; a null houseDetail or video_info
        // yields false.
        return !houseDetail?.video_info?.videoUrl.isNullOrEmpty()
                || !houseDetail?.video_info?.appid.isNullOrEmpty()
    }

    class HouseInfoAdapter : BaseQuickAdapter<HouseDetailBean.PropertysBean, BaseViewHolder>(R.layout.item_house_detail_house_info) {

        override fun convert(helper: BaseViewHolder, item: HouseDetailBean.PropertysBean) {
            helper.setText(R.id.tv_orientation, item.text)
                    .setText(R.id.tv_orientation_title, item.title)
                    .setText(R.id.tvAction, item.action_title)
                    .setGone(R.id.tvAction, !item.action_title.isNullOrEmpty())
                    .setVisible(
                            R.id.tv_orientation,
                            item.action_title.isNullOrEmpty()
                    )
            // isRed is nullable, so only an explicit true selects the red color; null or false uses the
            // default gray.
            if (item.isRed == true) {
                helper.setTextColor(R.id.tv_orientation, Color.parseColor("#FF3E33"))
            } else {
                helper.setTextColor(R.id.tv_orientation, Color.parseColor("#333333"))
            }
        }
    }
}
