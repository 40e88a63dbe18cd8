package com.gardevik.homemodule.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lzh.compiler.parceler.annotation.Arg
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HouseDetailPhotoAdapter
import com.gardevik.homemodule.adapter.HouseFaqAdapter
import com.gardevik.homemodule.adapter.PhotoTypeCategoryAdapter
import com.gardevik.homemodule.bean.FeedbackTypeInfo
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.HouseFaqInfo
import com.gardevik.homemodule.bean.HousePic
import api.view.HouseDetailView
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import util.awaitCommonResp
import app.navigation.Router
import app.home2.HouseDetailPresenter2
import app.home2.OrderCheckoutView
import app.home.api.HomeApiService
import network.ApiConfig
import home.filter.VideoPlayerHelper
import kotlinx.android.synthetic.main.activity_house_detail.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HouseDetailActivity : BaseMvpActivity<OrderCheckoutView>(), HouseDetailView, View.OnClickListener {

    private var photoAdapter: HouseDetailPhotoAdapter? = null
    private var categoryAdapter: PhotoTypeCategoryAdapter? = null
    private var lastMediaCount = 0
    private var mediaTypeText = ""
    @Arg("photo_task")
    @JvmField
    var isTaskUpdatePhoto: Boolean? = null
    private var imageUrls = arrayListOf<String>()
    private val itemList = mutableListOf<MultiItemEntity>()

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
                selectedPosition = categoryCount
                selectCategory("卧室")
            }
        } else {
            // With no categories the tab row is hidden and categoryAdapter stays null, which turns
            // off the tab syncing in the scroll listener.
            rv_category.visibility = View.GONE
        }
        rv_photoes.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val snapHelper: SnapHelper = androidx.recyclerview.widget.p_2()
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
                    val loCount = loadedCount
                    rv_photoes.layoutManager?.scrollToPosition(loCount)
                    rv_photoes.adapter?.unregisterAdapterDataObserver(this)
                }
            }
        })
        //滚动到指定下标图片
        rv_photoes.layoutManager?.scrollToPosition(loadedCount)

        rv_photoes.addItemDecoration(ItemSpacingDecoration())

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
                                categoryAdapter?.selectedPosition = 0
                                categoryAdapter?.notifyDataSetChanged()
                            } else if (!rv_photoes.canScrollHorizontally(1)) {
                                categoryAdapter?.selectedPosition =
                                    categoryAdapter?.data?.size!! - 1
                                categoryAdapter?.notifyDataSetChanged()
                            } else {
                                val floPosition = layoutManager.findFirstVisibleItemPosition()
                                val lastPosition = layoutManager.findLastVisibleItemPosition()
                                val scrollItem =
                                    photoAdapter?.getItem((floPosition + lastPosition) / 2)!!
                                if (scrollItem is HouseDetailBean.HouseVideo) {
                                    // Any video maps to the first tab, so videos are expected to
                                    // sit at the front of the list.
                                    categoryAdapter?.selectedPosition = 0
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

    private var categoryCount = 0
    private var loadedCount = 0
    var currentIndex = 0
    private var mediaList: List<HouseDetailBean.Media>? = null
    @Arg("entrance")
    var entrance: String = "0"

    @Arg("need_return_info")
    var needReturnInfo = ""

    @Arg("position_info")
    var positionInfo = ""
    var extraInfo = ""
    val housePics: MutableList<HousePic> = ArrayList()
    /**
     * The FAQ adapter is built only on first access through faqAdapter.
     */
    private val faqAdapterLazy = lazy { HouseFaqAdapter() }

    val faqAdapter: HouseFaqAdapter
        get() = faqAdapterLazy.value

    var faqList: List<HouseFaqInfo> = emptyList()

    @JvmField
    @Arg("push_user_mobile")
    var pushUserMobile: String? = null
    private var firstLoad = false


    private val playerController = VideoPlayerHelper()

    private fun submitMobile(mobile: String) {
        MainScope().launch {
            // The dialog is shown before the request and dismissed after awaitCommonResp returns;
            // if the call throws, dismiss is skipped.
            val dialog = LoadingDialogs.create(this@HouseDetailActivity, "请求中...")
            dialog.show()
            val orderShareProfit = ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
                .orderShareProfit(
                    mapOf(
                        "house_id" to getHouseId()!!,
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

}
