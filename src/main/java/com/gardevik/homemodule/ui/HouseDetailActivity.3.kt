package com.gardevik.homemodule.ui

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.lzh.compiler.parceler.annotation.Arg
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.HouseFaqVip
import com.gardevik.homemodule.bean.HousePic
import com.gardevik.homemodule.bean.UserStatusBean
import com.gardevik.homemodule.dialog.CooperationTipsDialog
import com.gardevik.homemodule.dialog.HouseFaqVipDialog
import com.gardevik.homemodule.dialog.StopCooperationDialog
import api.view.HouseDetailView
import app.home.inquiry.HouseAroundAdapter
import app.home2.OrderCheckoutView
import app.density.DisplayUnits
import app.navigation.Router
import app.util2.AppPrefs
import app.util2.ScreenUtils
import app.util2.StringUtil
import app.util2.UserPrefs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HouseDetailActivity : BaseMvpActivity<OrderCheckoutView?>(), HouseDetailView, View.OnClickListener {
    @Arg("house_id")
    var houseId: String? = null

    @Arg("entrance")
    var entrance: String = "0"

    @Arg("position_info")
    var positionInfo: String = ""

    @JvmField
    @Arg("photo_task")
    var photoTask: Boolean? = null

    /**
     * Set after the cooperation tips dialog is first shown, so it appears only once per activity
     * instance.
     */
    var cooperationTipsShown = false

    // 是不是首次加载
    var firstLoad = false
    val imageGroups = mutableListOf<MutableList<HouseDetailBean.HouseImage>>()
    lateinit var lineList: MutableList<HouseDetailBean.Position.AroundBean>
    lateinit var lineInfoAdapter: HouseAroundAdapter
    var extraInfo: String = ""
    var houseDetail: HouseDetailBean? = null
    var houseVideo: HouseDetailBean.HouseVideo? = null

    var isAdShowing = false
    var mediaList: List<HouseDetailBean.Media?>? = null
    val housePics: MutableList<HousePic> = ArrayList()

    @Arg("push_user_mobile")
    var pushUserMobile: String? = null

    var houseTitle: String? = null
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
            .highlight("易租通客服")
            .color(R.color.red_ff3e33)
            .size(21)
            .into(tvTitle)
        tvPhoneNum.text = UserPrefs.getPhone(this)
        contentView.findViewById<View>(R.id.tv_change_phone_num).setOnClickListener { v -> bindViews(llChange, llCallUsual, v) }
        contentView.findViewById<View>(R.id.tv_call_backup).setOnClickListener { v -> onConnectMobileChosen(llCallUsual, etPhoneNum, ownerAbhouseConnectMobile, this, bottomSheetDialogFx, v) }
        contentView.findViewById<View>(R.id.iv_close).setOnClickListener { v -> onDismissClick(bottomSheetDialogFx, v) }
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
        faqVipDialog.setDismissListener(DialogDismissListener())
        faqVipDialog.show(supportFragmentManager)
    }

    private fun submitNeedReturnInfo(fx: BottomSheetDialogFx) {
        presenter.updateStatus(houseDetail?.need_return_info)
        fx.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonBeanEvent(event: CommonBean) {
        // Each key is checked separately, so one event can match more than one branch. Every key
        // except hideHouse acts only when its value is "1".
        if ("call_out" == event.key && "1" == event.value) {
            presenter.showHint(houseId!!)
        }
        if ("refresh_sign_contract_status" == event.key && "1" == event.value) {
            presenter.openWebPage(houseId!!)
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

    override fun showSuccessToast(data: String) {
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
            if ("1" == data.is_close_call_out_auth()) {
                val dialog = StopCooperationDialog()
                val bundle = Bundle()
                bundle.putString("url", data.customer_service_wechat_url)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "stop_cooperation")
            } else if ("1" == data.is_need_check_face()) {
                presenter.startFaceCheck()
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
                            presenter.showUserStatus("1", data)
                        }

                        override fun onCancel() {
                            presenter.showUserStatus("2", data)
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
        showTipDialog(title, content, tipsTxt, R.mipmap.bg_upgrade_service, { launchCarePositionRoute(this) }) { fx: BottomSheetDialogFx -> showBottomSheet(this, fx) }
    }
}
