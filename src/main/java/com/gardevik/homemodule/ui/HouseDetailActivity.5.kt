package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.StringUtil
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.AdEntity
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.base.widget.banner.Banner
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.FeedbackQuesAdapter
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.adapter.HouseListOtherRoomAdapter
import com.gardevik.homemodule.bean.ConnectMobileEntity
import com.gardevik.homemodule.bean.FeedbackTypeInfo
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.HouseFaqInfo
import com.gardevik.homemodule.bean.QuesBean
import com.gardevik.homemodule.bean.ShareDataEntity
import com.gardevik.homemodule.view.HouseInfoView
import api.view.HouseDetailView
import kotlin.jvm.internal.Ref
import presenter.HouseDetailPresenter

class HouseDetailActivity : BaseMvpActivity<HouseDetailPresenter>(), HouseDetailView,
    View.OnClickListener {

    @Arg("house_id")
    var houseId: String? = null

    @Arg("photo_task")
    var photoTask: Boolean? = null

    @Arg("push_user_mobile")
    var pushUserMobile: String? = null

    var flag: Boolean = false

    var houseDetail: HouseDetailBean? = null

    lateinit var callPhoneBean: ConnectMobileEntity

    var adEntity: AdEntity? = null

    @Arg("entrance")
    var entrance = "0"

    @Arg("need_return_info")
    var needReturnInfo: String = ""

    @Arg("position_info")
    var positionInfo: String = ""
    val nearbyAdapter = HomeHouseListAdapter(ArrayList())
    val distanceAdapter = HomeHouseListAdapter(ArrayList())
    val otherRoomAdapter = HouseListOtherRoomAdapter()
    val houseInfoAdapter = HouseInfoAdapter()

    fun initView() {
        // The load view is bound to the parent layout, and its retry action runs refresh again.
        loadBind.bindTargetView(findViewById<ConstraintLayout>(R.id.clParent)) {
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
            onPropertyItemClick(this@HouseDetailActivity, adapter, view, position)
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

    override fun showImageUrl(data: String) {
        ToastUtil.showSuccess("提交反馈成功")
    }

    var houseTitle: String? = null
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
        val mHouseType = Ref.ObjectRef<String>()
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
                onQuestionItemClick(quesAdapter, mHouseType, adapter, view, position)
            }
        }


        /**
         * 内容输入框
         */
        val etFeedback = Ref.ObjectRef<View>()
        etFeedback.element = dialog.findViewById(R.id.etFeedback)

        dialog.findViewById<TextView>(R.id.bltTvEmptyNum).setOnClickListener { view ->
            openCallQuestionPage(this@HouseDetailActivity, view)
        }
        dialog.findViewById<TextView>(R.id.bltTvEmptyConsult).setOnClickListener { view ->
            openCallQuestionPageAlt(this@HouseDetailActivity, view)
        }

        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener { v -> onDialogDismissClick(dialog, v) }
        dialog.findViewById<TextView>(R.id.tvSubmit).setOnClickListener { view -> submitFeedback(this@HouseDetailActivity, etFeedback, mHouseType, dialog, view) }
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
            submitRentApplication(houseId!!, photoTaskFlag, needReturnInfo, positionInfo, entrance)
            openRealNameAuth(houseId!!, "1", false)
            openRealNameAuth(houseId!!, "2", false)
            goBack(houseId!!)
        }
    }


    var faqList: List<HouseFaqInfo> = listOf()
    override fun showFaqList(list: MutableList<HouseFaqInfo>?) {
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
    override fun showShareData(data: ShareDataEntity) {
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
}
