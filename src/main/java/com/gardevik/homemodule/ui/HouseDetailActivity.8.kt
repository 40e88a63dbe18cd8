package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import bus.EventBus2
import com.elvalio.baseui.dialog.BltAdvertisementDialog
import com.elvalio.baseui.toast.ToastUtil
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.view.BLTextView
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.WxInfo
import com.gardevik.base.entity.GardevikWxInfo
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.HouseDetailChatInfo
import com.gardevik.homemodule.bean.HousePic
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.OtherHouseList
import com.gardevik.homemodule.bean.UserStatusBean
import config.ApiConfig
import api.view.HouseDetailView
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo
import app.navigation.Router
import presenter.HouseDetailPresenter
import app.util2.MediaFileUtils
import app.util2.WeChatShare

public class HouseDetailActivity : BaseMvpActivity<HouseDetailPresenter?>(),
    HouseDetailView, View.OnClickListener {
    @Arg("house_id")
    var houseId: String? = null
    var houseDetail: HouseDetailBean? = null

    @Arg("position_info")
    var positionInfo: String = ""
    val nearbyAdapter = HomeHouseListAdapter(ArrayList<HouseResBean>())
    val distanceAdapter = HomeHouseListAdapter(ArrayList<HouseResBean>())
    val housePics: MutableList<HousePic> = ArrayList()
    var extraValue: String = ""

    override fun showChatInfo(data: HouseDetailChatInfo) {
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
            nearbyAdapter.setHeaderText(list?.otherHouseTitle)
            // A null list or a null inner list becomes an empty list, which clears the adapter's
            // previous items.
            val houseResBeanList = ArrayList<HouseResBean>(list?.houseResBeanList ?: emptyList())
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
            distanceAdapter.setHeaderText(list?.otherHouseTitle)
            val houseResBeanList = ArrayList<HouseResBean>(list?.houseResBeanList ?: emptyList())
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

    public override fun showWxInfo(data: GardevikWxInfo) {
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
    override fun showUserStatusWithId(
        status: String,
        userStatus: UserStatusBean
    ) {
        // Any status other than "1" is ignored.
        if ("1" == status) {
            // Only a package_auth_status of "1" ends the protection directly. Any other value
            // opens the verification page with source "2" and this house id.
            if ("1" == userStatus.package_auth_status) { //已认证
                endHide()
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
    public override fun hideProgress() {
        // The local flag and the button label are reset so the screen matches the ended protection
        // without reloading the detail.
        houseDetail?.vip_hide_house = "0"
        findViewById<TextView>(R.id.tvHideHouse).text = "保护房源"
        ToastUtil.showNormal("取消保护成功")

        //通用事件总线，内容为事件名和对应房源的id
        EventBus2.getDefault()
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
            it.setOnImageClickListener { dialog, _ -> dialog.dismiss() }
            it.setOnActionListener { _, _ -> it.dismiss() }
            it.setCloseable(true)
        }.show(supportFragmentManager)
    }

    public override fun showDialogMessage(taskId: String) {
        // The upload page is reached through the general web view, with the house id, task id and
        // house title as query parameters on the resolved base url.
        val url: String = ApiConfig.resolvedBaseUrl + "m/realtorwell/photoupload?house_id=" + houseId +
                "&task_id=" + taskId + "&house_name=" + houseDetail?.base_info?.title
        val bundle: Bundle = Bundle()
        bundle.putString("web_url", url)
        Router.openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle)
    }
}
