package com.gardevik.homemodule.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import api.view.HouseDetailView
import app.density.DisplayUnits
import app.home2.OrderCheckoutView
import app.navigation.Router
import app.util2.CityUtils
import app.util2.StringUtil
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.FeedbackQuesAdapter
import com.gardevik.homemodule.bean.ConnectMobileEntity
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.QuesBean
import com.gardevik.homemodule.dialog.HouseDetailKeyLocationDialog
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import network.api.ApiConfig
import phone.MyPhoneCallListener

class HouseDetailActivity : BaseMvpActivity<OrderCheckoutView>(), HouseDetailView,
    View.OnClickListener {

    private var currentIndex = 0
    private var firstLoad = false
    //房源详情数据
    private var houseDetail: HouseDetailBean? = null
    @Arg("house_id")
    var houseId: String? = null
    private var houseTitle: String? = null
    //拍照任务标识
    @Arg("photo_task")
    var photoTask: Boolean? = null
    @Arg("push_user_mobile")
    var pushUserMobile: String? = null
    @Arg("position_info")
    var positionInfo: String = ""
    // 房源属性
    private val houseInfoAdapter = HouseInfoAdapter()

    private var extraInfo: String = ""

    companion object {

        @JvmStatic
        @SensorsDataInstrumented
        fun onConfirmConnectMobileClick(
            editLayout: View,
            editText: EditText,
            ownerAbhouseConnectMobile: String,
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
            activity.showConnectMobile(entity)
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
            myPhoneCallListener: MyPhoneCallListener
        ) {
            val houseId = activity.houseId
            // houseId comes from the launch arguments and must be set; the listener is removed
            // after reporting so later idle states do not report the call again.
            activity.presenter.onCallEnded(houseId!!)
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
                1 -> dialog.dismissDialog()
            }
            // Dismisses after either choice; for option 1 this means the dialog is dismissed
            // twice.
            dialog.dismissDialog()
        }

        @JvmStatic
        fun onHideHouseDialogSelect(
            activity: HouseDetailActivity,
            messageDialog: BltMessageDialog,
            dialog: BltBaseDialog,
            which: Int
        ) {
            if (which == 0) {
                val houseId = activity.houseId
                activity.presenter.hideHouse(houseId!!)
            }
            messageDialog.dismissDialog()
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
            activity.presenter.updateContactState(params)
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
            if (which == 0) {
                val houseId = activity.houseId
                activity.presenter.cancelHideHouse(houseId!!)
            }
            messageDialog.dismissDialog()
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
            activity.presenter.updateContactState(params)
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
                activity.showVipActiveDialog(activity.houseDetail?.landlord_mobile_tips ?: "")
            } else {
                val landlordMobileDone = activity.houseDetail?.landlord_mobile_done?.toInt()
                // Throws if houseDetail or landlord_mobile_done is null, so this click must only
                // be reachable after details have loaded. A value of 1 means the number is fetched
                // directly without spending a view.
                if (landlordMobileDone!! == 1) {
                    val houseId = activity.houseId
                    activity.presenter.getLandlordMobile(houseId!!)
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
            bundle.putString("web_url", ApiConfig.baseUrl() + "m/realtorwell/callquestion")
            Router.openWithBundle(activity, "/OARWebModule/generalWebViewPage", bundle)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        //跳转空号问题页面
        @JvmStatic
        @SensorsDataInstrumented
        fun onEmptyNumberHelpClick(activity: HouseDetailActivity, view: View) {
            val bundle = Bundle()
            bundle.putString("title", "空号问题")
            bundle.putString("web_url", ApiConfig.baseUrl() + "m/realtorwell/callquestion")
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
                val cityId = CityUtils.getCityId()
                map["city_id"] = cityId
                // need_return_info is sent only when present in the loaded details.
                activity.houseDetail?.need_return_info?.let {
                    map["need_return_info"] = it
                }
                activity.presenter.submitFeedback(map)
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
            params.marginStart = rect.centerX() - DisplayUnits.dp2px(120).roundToInt() -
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
            dialog.dismissDialog()
            if (which == 0) {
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
            activity.checkStoragePermissionAndSave(activity.houseDetail?.wechat_group_qrcode_url)
            // Returning true consumes the long press so no normal click follows.
            return true
        }
    }
}
