package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import app.tourists.presenter.ClueChatContract
import app.tourists.presenter.PushActionPresenter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.ClosePushAdapter
import com.gardevik.tourists.dialog.WriteNoDealReasonDialog
import com.gardevik.tourists.entity.DemandPushDetailBean
import com.gardevik.tourists.entity.ReasonItemInfo
import kotlinx.android.synthetic.main.activity_clue_navigation.*
import city.dialog.MapUtils
import app.navigation.Router
import tourists.views3.DemandPushDetailView
import com.gardevik.base.utils.BltStatusBarManager
import app.util2.StringUtil
import app.util2.LoadingDialogs.createLoadingDialogWithText
import app.util2.LoadingDialogs.dismissSafely
import app.util2.LoadingDialogs.showSafely

class ClueNavigationActivity : BaseMvpActivity<ClueChatContract>(), DemandPushDetailView, View.OnClickListener {

    var immersionBar: BltStatusBarManager? = null
    var pushId: String? = null

    var loadingDialog: Dialog? = null
    /** 定位成功后是否提交打卡 */
    var locating = false

    var locationClient: AMapLocationClient? = null

    val locationListener = AMapLocationListener { onLocationResult(it) }

    val closePushAdapterLazy by lazy { ClosePushAdapter() }
    /** 行程详情 */
    var demandPushDetail: DemandPushDetailBean? = null
    var latitude: Double = -1.0 // 纬度
    var longitude: Double = -1.0 // 经度

    override fun createPresenter(): ClueChatContract = PushActionPresenter(this)

    override fun getLayoutId(): Int = R.layout.activity_clue_navigation

    /**
     * initData runs first so pushId is set before any request. Even if it calls finish() on an
     * empty id, the rest of onCreate still runs and onRefresh is sent with "".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initViews()
        initView()
        dataHelper.bindTargetView(clParent) { onRefresh() }
        onRefresh()
    }

    override fun onCheckInFailed(message: String?) {
        BltOperationDialog().apply {
            setTitle("打卡失败")
            setMessage(message)
            setStyle(2)
            setButtonOrientation(BltOperationDialog.BUTTON_ORIENTATION_VERTICAL)
            setOperator1Text("联系行程管理人")
            setOperator2Text("再次打卡")
            setSelectListener { dialog, which ->
                onCheckInFailedAction(dialog, which)
            }
            showDialog(supportFragmentManager)
        }
    }

    override fun showDemandPushDetail(info: DemandPushDetailBean) {
        demandPushDetail = info
        bindDemandPushDetail()
    }

    override fun initViews() {
        super.initViews()
        immersionBar = BltStatusBarManager(this)
        immersionBar?.applyStatusBarPadding(toolBar)
        immersionBar?.setNavigationBarColor(ContextCompat.getColor(this, R.color.color_333333))
        immersionBar?.setStatusBarLightMode(true)
    }

    @SuppressLint("SetTextI18n")
    fun bindDemandPushDetail() {
        demandPushDetail ?: return
        // Check-in statuses "1" and "4" count as already checked in: the button becomes "contact
        // renter", and the code or close section is shown. Any other status hides both sections
        // and the button starts a check-in.
        if (demandPushDetail?.checkInStatus == "1" || demandPushDetail?.checkInStatus == "4") {
            tvCallRenter.text = "联系租客"
            // Only verifyCodeStatus "1" or "0" changes the sections. Any other value leaves their
            // visibility as it was.
            if (demandPushDetail!!.verifyCodeStatus == "1") {
                llCode.isVisible = false
                llEnd.isVisible = true
            } else if (demandPushDetail!!.verifyCodeStatus == "0") {
                llCode.isVisible = true
                llEnd.isVisible = false
            }
        } else {
            llCode.isVisible = false
            llEnd.isVisible = false
            tvCallRenter.text = "已到达 我要打卡"
        }

        tvClockInTime.text = "可以打卡时间：${demandPushDetail!!.clockTime}"

        tvPushId.text = "行程ID：$pushId"

        tvMeetTime.text = "约定见面时间：${demandPushDetail!!.tripTime}"

        tvMeetAddress.text = "约定见面地点：${demandPushDetail!!.orderPlaceDetail}"

        if (demandPushDetail!!.locationUrl != null) {
            ivMap.setImageURI(demandPushDetail!!.locationUrl)
        } else {
            // The static map takes longitude before latitude, both for the centre and for the
            // marker, so the argument order lon, lat is required. This URL is only built when the
            // server gives no locationUrl.
            val url = String.format("http://restapi.amap.com/v3/staticmap?location=%s,%s&zoom=17&size=400*700&markers=mid,,A:%s,%s&key=YOUR_AMAP_KEY", demandPushDetail!!.orderPlaceLon, demandPushDetail!!.orderPlaceLat, demandPushDetail!!.orderPlaceLon, demandPushDetail!!.orderPlaceLat)
            ivMap.setImageURI(url)
        }

    }

    fun onCheckInFailedAction(dialog: BltBaseDialog, which: Int) {
        // 3：联系行程管理人，4：再次打卡
        when (which) {
            // 3 calls the trip manager, or shows the server's fallback message when there is no
            // number. 4 retries the check-in.
            BltOperationDialog.CLICK_OPERATOR1 -> if (demandPushDetail?.pushUserMobile != null) {
                StringUtil.callPhone(this, demandPushDetail!!.pushUserMobile!!)
            } else {
                ToastUtil.showNormal(demandPushDetail?.none_server_mobile_msg)
            }
            BltOperationDialog.CLICK_OPERATOR2 -> {
                locating = true
                startLocation()
                showLoadingDialog()
            }
        }
        // The dialog is dismissed whatever the choice, including unknown values of which.
        dialog.dismissSafely()
    }

    fun initView() {
        loadingDialog = createLoadingDialogWithText(this, "加载中")

        tvPushDetail.setOnClickListener(this)
        tvCallManage.setOnClickListener(this)

        tvCallRenter.setOnClickListener(this)
        tvCodeConfirm.setOnClickListener(this)
        tvCodeCancel.setOnClickListener(this)
        tvClosePush.setOnClickListener(this)

        rvEnd.layoutManager = LinearLayoutManager(this)
        rvEnd.adapter = getClosePushAdapter()
        getClosePushAdapter().setNewData(createCloseReasons())
    }

    override fun refresh() {
        presenter.fetchDemandPushDetail(pushId!!)
    }

    override fun onRefresh() {
        presenter.fetchDemandPushDetail(pushId!!)
    }

    override fun onCheckedIn() {
        presenter.fetchDemandPushDetail(pushId!!)
    }

    /**
     * Flag "8" reloads the detail. Any other closing reason posts a list-refresh event and closes
     * this screen.
     */
    override fun onFeedbackSent(flag: String) {
        when (flag) {
            "8" -> {
                presenter.fetchDemandPushDetail(pushId!!)
            }
            else -> {
                EventBus.getDefault().post(CommonBean("refresh_push_clue_list", "1"))
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvPushDetail -> {
                val bundle = Bundle()
                bundle.putString("push_id", pushId)
                // pushUserMobile is required here: a null value throws, unlike tvCallManage, which
                // falls back to a toast.
                bundle.putString("push_user_mobile", demandPushDetail!!.pushUserMobile!!)
                Router.openWithBundle(this, "/OARRenterSourceModule/tripInfoPage", bundle)
            }
            R.id.tvCallManage -> if (demandPushDetail?.pushUserMobile != null) {
                StringUtil.callPhone(this, demandPushDetail!!.pushUserMobile!!)
            } else {
                ToastUtil.showNormal(demandPushDetail?.none_server_mobile_msg)
            }
            R.id.tvCallRenter -> {
                if (demandPushDetail!!.checkInStatus == "1" || demandPushDetail!!.checkInStatus == "4") {
                    demandPushDetail?.run {
                        if (connectMobile != null) {
                            // The action only runs when connectMobile is present. Otherwise the
                            // tap does nothing.
                            presenter.fetchVirtualMobile(this@ClueNavigationActivity, demandPushDetail?.pushId)
                        }
                    }

                } else {
                    locating = true
                    startLocation()
                    showLoadingDialog()
                }
            }
            R.id.tvCodeConfirm -> {
                val code = codeView.verification
                if (!TextUtils.isEmpty(code)) {
                    presenter.checkVerificationCode(pushId!!, code)
                } else {
                    ToastUtil.showError("请输入带看码")
                }
            }
            // Cancelling code entry skips straight to the close-reason section.
            R.id.tvCodeCancel -> {
                llCode.isVisible = false
                llEnd.isVisible = true
            }
            R.id.tvClosePush -> {
                val closeReason = getClosePushAdapter().getSelectedItem()
                if (closeReason != null) {
                    // Reason "10" (renter left without signing) needs a house count and a
                    // sub-reason from a dialog before it can be submitted. Other reasons are
                    // submitted at once.
                    if (closeReason.id == "10") {
                        val writeNoDealReasonDialog = WriteNoDealReasonDialog()
                        writeNoDealReasonDialog.setReasonListener { numberOfHouses, reasonId ->
                            submitCloseReason(closeReason, numberOfHouses, reasonId)
                        }
                        writeNoDealReasonDialog.show(supportFragmentManager, "WriteNoDealReason")
                    } else {
                        submitClosePush(closeReason.id)
                    }
                } else {
                    ToastUtil.showError("请选择原因")
                }
            }
        }
    }

    fun submitCloseReason(
            closeReason: ReasonItemInfo,
            numberOfHouses: String,
            reasonId: String
    ) {
        submitClosePush(closeReason.id, reasonId, numberOfHouses)
    }

    /**
     * appeal_type and look_house are only sent when they are non-empty. A plain close carries just
     * push_id, source_type and type.
     */
    fun submitClosePush(type: String, appealType: String? = null, lookHouse: String? = null) {
        val map = mutableMapOf<String, String>().apply {
            put("push_id", pushId!!)
            put("source_type", "1")
            put("type", type)
            if (!appealType.isNullOrEmpty()) put("appeal_type", appealType)
            if (!lookHouse.isNullOrEmpty()) put("look_house", lookHouse)
        }
        presenter.operatorFeedback(map, type)
    }

    /**
     * These ids are the type values sent on close, and "10" is matched in onClick, so the ids must
     * stay in step with that check.
     */
    fun createCloseReasons(): MutableList<ReasonItemInfo> {
        return mutableListOf<ReasonItemInfo>().apply {
            add(ReasonItemInfo("8", "带看中"))
            add(ReasonItemInfo("2", "租客不来了"))
            add(ReasonItemInfo("9", "租客已签约，签约了"))
            add(ReasonItemInfo("10", "租客已离开，未签约"))
        }
    }

    fun startLocation() {
        //初始化定位
        locationClient = MapUtils.createLocationClient(applicationContext)
        //初始化AMapLocationClientOption对象
        val option = AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//高精度
            isNeedAddress = true //需要地址信息
            isOnceLocation = true //单次定位
            isMockEnable = false //禁止模拟定位
        }
        //给定位客户端对象设置定位参数
        locationClient?.apply {
            setLocationOption(option)
            setLocationListener(locationListener)
            startLocation()//启动定位
        }
    }

    /**
     * The loading dialog is dismissed before the error check, so it closes on both success and
     * failure.
     */
    fun onLocationResult(location: AMapLocation) {
        dismissLoadingDialog()
        // A non-zero errorCode means the fix failed. Clearing locating here means a later
        // successful result will not submit a check-in that the user did not ask for again.
        if (location.errorCode != 0) {
            ToastUtil.showError("获取定位信息失败")
            locating = false
            return
        }

        latitude = location.latitude
        longitude = location.longitude

        // Coordinates are always stored, but a check-in is submitted only when a check-in action
        // set locating. The flag is then cleared, so one request gives at most one submission.
        if (locating) {
            presenter.operatorArrivePlace(pushId!!, longitude.toString(), latitude.toString())
            locating = false
        }
    }

    fun initData() {
        // A missing extra becomes "" rather than null. Because of this, the later pushId!! calls
        // do not throw on a missing id.
        pushId = intent?.extras?.get("push_id") as String? ?: ""
        if (pushId?.isEmpty() == true) {
            ToastUtil.showError("行程id不能为空")
            finish()
        }
    }

    fun getClosePushAdapter() = closePushAdapterLazy

    /**
     * The dialog is only shown when it exists and is not already showing, so repeated taps do not
     * stack dialogs.
     */
    fun showLoadingDialog() {
        if (loadingDialog?.isShowing == false) {
            showSafely(loadingDialog, this@ClueNavigationActivity)
        }
    }

    fun dismissLoadingDialog() {
        // Location results can arrive after the activity is destroyed, so the dismiss is skipped
        // then.
        if (!isDestroyed) {
            loadingDialog?.run { dismissSafely(this, this@ClueNavigationActivity) }
        }
    }
}
