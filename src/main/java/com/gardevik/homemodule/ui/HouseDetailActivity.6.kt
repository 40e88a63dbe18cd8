package com.gardevik.homemodule.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.home2.OrderCheckoutView
import app.navigation.Router
import app.share.TiktokApiFactory
import app.ui.common.DialogDismissListener
import app.util2.AppPrefs
import app.util2.StringUtil
import com.elvalio.baseui.toast.ToastUtil
import com.lzh.compiler.parceler.annotation.Arg
import com.gardevik.base.component.BaseDialogFragment
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.widget.BltNestedScrollView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.VerticalScrollTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HouseDetailPhotoAdapter
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.dialog.DailiaoAgreeDialog
import com.gardevik.homemodule.ui.photo.HouseDetailSendPhotosActivity
import api.view.HouseDetailView
import org.greenrobot.eventbus.EventBus

/**
 * 房源详情页面
 */
class HouseDetailActivity : BaseMvpActivity<OrderCheckoutView>(), HouseDetailView, View.OnClickListener {
    @JvmField
    var firstLoad = false
    @JvmField
    var hasPendingLoad = false
    @JvmField
    var isAdShowing = false
    @JvmField
    var houseDetail: HouseDetailBean? = null
    @JvmField
    var photoAdapter: HouseDetailPhotoAdapter? = null
    @Arg("house_id")
    @JvmField
    var houseId: String? = null
    @JvmField
    var houseTitle: String? = null
    @JvmField
    var pendingShareType: String? = null
    @JvmField
    var houseVideo: HouseDetailBean.HouseVideo? = null

    // 照片任务参数
    @Arg("photo_task")
    @JvmField
    var photoTask: Boolean? = null

    // push 推送
    @Arg("push_user_mobile")
    @JvmField
    var pushUserMobile: String? = null

    // 入口来源
    @Arg("entrance")
    @JvmField
    var entrance: String = "0"

    @Arg("need_return_info")
    @JvmField
    var needReturnInfo: String = ""

    @Arg("position_info")
    @JvmField
    var positionInfo: String = ""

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
        presenter.showLoadError("1")
        presenter.openLink(houseId!!)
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
            presenter.submitRentApplication(houseId!!, isPhotoTask, needReturnInfo, positionInfo, entrance)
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
                    presenter.submitRentApplication(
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
                presenter.showProgress(houseId!!)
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
                        presenter.showAlert(houseId!!, houseDetail?.need_return_info)
                    } else {
                        presenter.showDialog(houseId!!, houseDetail?.need_return_info)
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
                    showTipDialog(tips)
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
                            intent.putExtra("house_id", getHouseId())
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
                                bundle.putString("houseId", getHouseId())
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
                    presenter.showToast(houseId!!)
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
}
