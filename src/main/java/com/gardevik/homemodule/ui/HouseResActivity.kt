package com.gardevik.homemodule.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiService
import app.home.inquiry.InquiryRollAdapter
import app.home2.HouseListContract2
import app.home2.HouseListPresenter
import app.navigation.Router
import app.navigation.SchemeRouter
import utils.BundleUtils
import app.util2.CityUtils
import app.util2.GsonUtils
import app.util2.MediaFileUtils
import app.util2.StringUtil
import app.util2.UserPrefs
import api.view.HouseListView
import filter.FilterChangeListener
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.AdEntity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HomeInquiryData
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.HouseSearchEntity
import com.gardevik.homemodule.bean.ShareDataEntity
import tiktok.TiktokApiFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.RongIM
import net.bravelin.BaseObserver
import network.api.ApiConfig
import com.google.gson.reflect.TypeToken
import image.target.PendingImageTarget
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Screen listing houses with metro, area, rent, more and sort filter tabs, a paged house list, and
 * an auto-scrolling inquiry carousel. filterData holds the current query; each filter tab's
 * LinearLayout tag holds a Boolean that resetFilterTabs reads to pick the highlighted or plain
 * style.
 */
class HouseResActivity() : BaseMvpActivity<HouseListContract2>(), HouseListView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, FilterChangeListener {
  var pageNo = 1
  private var resumed = false
  var returnInfoPending = false
  var inquiryModuleUrl: String? = null
  var searchMode = false
  private val searchData = HashMap<String, Any>()

  private val items: MutableList<MultiItemEntity> = ArrayList()
  private var filterData: MutableMap<String, Any> = HashMap()
  private val adapterView = InquiryRollAdapter()

  private val handlerWhat = 1
  private lateinit var homeHouseAdapter: HomeHouseListAdapter
  /**
   * Each message moves the inquiry ViewPager2 forward by one page. The message is not re-sent
   * here: the onPageSelected callback registered in initView calls scheduleInquiryScroll, so every
   * page change queues the next tick. The check on resumed stops paging while the screen is
   * paused, and nothing pages with one item or fewer.
   */
  private val handler = @SuppressLint("HandlerLeak") object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
      if (msg.what == handlerWhat) {
        if (resumed && adapterView.getDataCount() > 1) {
          val current = findViewById<ViewPager2>(R.id.viewPager2flInquiry)
          current.currentItem = current.currentItem + 1
        }
      }
    }
  }
  var searchPageNo = 0
  override fun createPresenter(): HouseListContract2 {
    return HouseListPresenter(this, dataHelper)
  }

  override fun getLayoutId(): Int {

    return  R.layout.activity_house_res
  }

  override fun initViews() {
    super.initViews()
    BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
    BltStatusBarManager(this).enableLightStatusBarCompat(this)
  }
  fun markTabExpanded(textView: TextView?, icon: ImageView) {
    textView?.setTextColor(ContextCompat.getColor(this,R.color.color_ff1e00))
    icon.setImageResource(R.drawable.ic_up)
  }
  private fun onHouseChildClick(
    adapter: BaseQuickAdapter<*, *>?,
    view: View,
    position: Int
  ) {
    val itemData = homeHouseAdapter.getData().get(position)

    val data = if (itemData is HouseResBean) itemData else null
    // The Douyin share needs both a login and the Douyin app installed. It fetches the share id,
    // and downloadShareVideo then asks for storage permission before the video is downloaded.
    if (view.id == R.id.tvSendTiktok) {
      if (StringUtil.isLoggedIn(this))
        if (TiktokApiFactory.create(this).isAppInstalled())
          data?.house_id?.let { presenter.getShareId(it) }
        else
          ToastUtil.showWarning("请先安装抖音")
      else Router.open(this, "/OARUserInfoModule/presentLoginPage")
    } else if (view.id == R.id.tvSendWechat) {
      if (StringUtil.isLoggedIn(this)) {
        val bundle = Bundle()
        bundle.putString("houseId", data?.house_id)
        Router.openWithBundle(this, "/OARHouseModule/shareHouseDetailPage", bundle)
      } else Router.open(this, "/OARUserInfoModule/presentLoginPage")
    }
  }
  private fun onInquiryRollChildClick(
    adapter: BaseQuickAdapter<*, *>?,
    view: View,
    position: Int
  ) {
    val data = adapterView.getItem(position)
    if (view.id == R.id.llAll) {
      if (!data?.module_url.isNullOrEmpty())
      SchemeRouter.getInstance().openUrl(this, data?.module_url)
      else ToastUtil.showNormal("未找到对应路径")
    } else if (view.id == R.id.llChat) {
      if (!data?.im_uid.isNullOrEmpty()) {
        if (StringUtil.checkLogin(this)) {
          // The automatic IM message runs in the background, and its result is ignored. The chat
          // opens straight away without waiting for it.
          ApiConfig.getApiRetrofit().create(ApiService::class.java)
            .autoSendImMsg(
              mapOf(
                "source" to "4",
                "need_id" to (data?.need_id ?: "")
              )
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<String>() {
              override fun onData(t: String?) {

              }

              override fun onFailure(resp: CommonResp<String>?) {

              }
            })

          RongIM.getInstance().startPrivateChat(this, data?.im_uid, data?.nickname)
        }
      } else
        ToastUtil.showNormal("未找到对应用户")
    }
  }
  override fun showRecommendHouses(data: HouseListBean) {
    if (StringUtil.isNotEmptyList(data.rec_list)) {
      if (StringUtil.isNotEmptyList(data.rec_list)) {
        homeHouseAdapter.addData(data.rec_list)
        homeHouseAdapter.loadMoreComplete()
      } else {
        homeHouseAdapter.loadMoreEnd()
      }
    } else {
      homeHouseAdapter.loadMoreEnd()
    }
  }
  fun showSortFilter() {
    showFilterPanel(4)
    if (!CommonFilterUtil.sortPopupShown)
      resetFilterTabs()
  }

  // 询价轮播自动翻页
  private fun scheduleInquiryScroll() {
    if (adapterView.getDataCount() > 1) {
      handler.removeMessages(handlerWhat)
      handler.sendEmptyMessageDelayed(handlerWhat, 3000)
    }
  }

  override fun showHouseWithFlag(data: HouseListBean, refreshing: Boolean) {
    findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
    if (MediaFileUtils.isValidText(data.need_return_info))
      homeHouseAdapter.title = data.need_return_info
    // On the first page the inquiry card goes in as the fifth row when there are more than five
    // houses, otherwise at the end. For example, 10 houses put the card at index 4; 3 houses put
    // it at index 3.
    val house = data.list?.toMutableList<MultiItemEntity>() ?: ArrayList()
    // Page 1 starts a new list. It clears the adapter and asks for ads, and showAd places them
    // with the same index-4 rule.
    if (pageNo == 1) {
      presenter.loadAds("1")
      homeHouseAdapter.setNewData(ArrayList())

      // 询价
      if (!data.inquiry_user_list.isNullOrEmpty()) {
        if (house.size <= 5) {
          house.add(HomeInquiryData(data.inquiry_user_list))
        } else {
          house.add(4, HomeInquiryData(data.inquiry_user_list))
        }
      }
    }
    if (StringUtil.isNotEmptyList(house)) {
      homeHouseAdapter.addData(house)
      homeHouseAdapter.loadMoreComplete()
    } else {
      homeHouseAdapter.loadMoreEnd()
    }
    // When refreshing is true, the screen switches to recommendation paging. From then on
    // loadMoreHouses calls loadRecommendList instead of loadHouseList, until refresh() clears
    // searchMode.
    if (refreshing) {
      searchMode = true
      searchData["city_id"] = CityUtils.getCurrentCityId()
      searchData["keyword"] = findViewById<TextView>(R.id.house_search).text.toString().trim()
      searchData["S"] = 10
      // searchPageNo is incremented before it is sent, so the first recommendation request asks
      // for P = 1; a new search, a filter or refresh() resets it.
      searchData["P"] = ++searchPageNo
      presenter.loadRecommendList(searchData)
    }
    data.inquiry_info.let {
      if (it != null) { // 询价
        inquiryModuleUrl = it.module_url
        findViewById<BLConstraintLayout>(R.id.tagInquiryHours).visibility = View.VISIBLE
        if (!it.area_info.isNullOrEmpty())
          findViewById<MediumBoldTextView>(R.id.tvInquiryHours).text = it.area_info
        if (!it.up_content.isNullOrEmpty())
          findViewById<TextView>(R.id.tvInquiryHoursDesc).text = it.up_content
        if (!it.down_content.isNullOrEmpty())
          findViewById<TextView>(R.id.tvMatchHoursTips).text = it.down_content
        if (!it.title.isNullOrEmpty())
          findViewById<TextView>(R.id.tvInquiry).text = it.title
        Glide.with(this).load(it.head_img).placeholder(R.mipmap.ic_inquiry_tips_avt).into(PendingImageTarget(findViewById<ImageView>(R.id.ivInquiryAvtTips)))
      } else {
        findViewById<BLConstraintLayout>(R.id.tagInquiryHours).visibility = View.GONE
      }
    }
    // 询价滚动
    findViewById<BLFrameLayout>(R.id.flInquiry).visibility = if (!data.inquiry_roll.isNullOrEmpty()) View.VISIBLE else View.GONE
    adapterView.setNewData(data.inquiry_roll)
    scheduleInquiryScroll()
  }

  override fun showAd(data: AdEntity) {
    homeHouseAdapter.shareEnabled = false
    // Ads are inserted at index 4 when the list already has more than five rows, otherwise
    // appended. With 3 rows they start at index 3.
    if (homeHouseAdapter.data.size > 5) {
      data.ad_list?.let {
        homeHouseAdapter.addData(4, it)
      }
    } else {
      data.ad_list?.let {
        homeHouseAdapter.addData(homeHouseAdapter.data.size, it)
      }
    }
  }

  @SuppressLint("CheckResult")
  override fun downloadShareVideo(data: ShareDataEntity) {
    if (!data.video_url.isNullOrEmpty()) {

      val permissionRequest = RxPermissions(this).request(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
      )
      permissionRequest.subscribe { granted ->
        if (granted) {
          presenter.downloadVideo(data.video_url, data.share_id)
        } else {
          ToastUtil.showWarning("请开启读写权限")
        }
      }
    } else {
      ToastUtil.showWarning("视频下载失败")
    }
  }
  class InquiryChatCallback : BaseObserver<String>() {
    override fun onData(t: String?) {

    }

    override fun onFailure(resp: CommonResp<String>?) {

    }
  }
  fun initView() {
    applyFilterBundle(intent.extras)
    findViewById<LinearLayout>(R.id.house_filter_metro).setOnClickListener(this)
    findViewById<LinearLayout>(R.id.house_filter_area).setOnClickListener(this)
    findViewById<LinearLayout>(R.id.house_filter_rent).setOnClickListener(this)
    findViewById<LinearLayout>(R.id.house_filter_more).setOnClickListener(this)
    findViewById<LinearLayout>(R.id.ll_sort).setOnClickListener(this)
    findViewById<ImageView>(R.id.to_home_page_ll).setOnClickListener(this)
    findViewById<TextView>(R.id.house_search).setOnClickListener(this)
    findViewById<BLTextView>(R.id.btnSearch).setOnClickListener(this)
    findViewById<ImageView>(R.id.ivSwitchListMap).setOnClickListener(this)
    findViewById<BLConstraintLayout>(R.id.tagInquiryHours).setOnClickListener(this)
    dataHelper.bindTargetView(findViewById<LinearLayout>(R.id.llContainer)) { refresh() }
    findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener { refreshHouseList() }
    homeHouseAdapter = HomeHouseListAdapter(items)
    homeHouseAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvHouseList))
    homeHouseAdapter.setOnItemClickListener(this)
    // Same flow as the carousel chat, but with source "2" and the agency user id in place of the
    // need id.
    homeHouseAdapter.onInquiryClickListener = {
      val data = it
      if (!data?.im_uid.isNullOrEmpty()) {
        if (StringUtil.checkLogin(this)) {
          ApiConfig.getApiRetrofit().create(ApiService::class.java)
            .autoSendImMsg(
              mapOf(
                "source" to "2",
                "agency_user_id" to (data?.agency_user_id ?: "")
              )
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(InquiryChatCallback())

          RongIM.getInstance().startPrivateChat(this, data?.im_uid, data?.nickname)
        }
      } else {
        ToastUtil.showNormal("未找到用户id")
      }
    }
    homeHouseAdapter.setOnLoadMoreListener({ loadMoreHouses() },
      findViewById<RecyclerView>(R.id.rvHouseList)
    )
    homeHouseAdapter.setEmptyView(
      R.layout.empty_view, findViewById<RecyclerView>(
        R.id.rvHouseList
      )
    )
    homeHouseAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
      this@HouseResActivity.onHouseChildClick(adapter, view, position)
    })
    findViewById<ViewPager2>(R.id.viewPager2flInquiry).adapter = adapterView
    findViewById<ViewPager2>(R.id.viewPager2flInquiry).registerOnPageChangeCallback(object :
      ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        scheduleInquiryScroll()
      }
    })
    adapterView.onItemChildClickListener = (BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
      this@HouseResActivity.onInquiryRollChildClick(adapter, view, position)
    })
    refresh()
  }
  fun addFilterFragment() {
    CommonFilterUtil.getInstance().dismissPopup(this, findViewById<LinearLayout>(R.id.filter_ll))
    resetFilterTabs()
  }

  /**
   * Pull-to-refresh. It resets paging but, unlike refresh(), leaves searchMode as it is. Later
   * load-more calls may therefore still go to the recommendation list.
   */
  private fun refreshHouseList() {
    filterData["P"] = 1
    pageNo = 1
    returnInfoPending = false
    presenter.loadHouseList(filterData, false, false)
  }

  /**
   * Both counters are incremented before the request, so the page sent is the next one. For
   * example, after page 1, P = 2.
   */
  private fun loadMoreHouses() {
    if (searchMode) {
      searchData["city_id"] = CityUtils.getCurrentCityId()
      searchData["keyword"] = findViewById<TextView>(R.id.house_search).text.toString().trim()
      searchData["S"] = 10
      searchData["P"] = ++searchPageNo
      presenter.loadRecommendList(searchData)
    } else {
      filterData["P"] = ++pageNo
      presenter.loadHouseList(filterData, false, returnInfoPending)
    }
  }

  override fun onResume() {
    super.onResume()
    resumed = true
    scheduleInquiryScroll()
  }

  override fun onPause() {
    super.onPause()
    resumed = false
    // Drops the pending tick. onResume sets resumed again and restarts the chain through
    // scheduleInquiryScroll.
    handler.removeMessages(handlerWhat)
  }

  /**
   * check_str is expected to be "label,value". Only the first part is shown on the tab, and any
   * other shape falls back to the default label. The map must carry has_filter as a Boolean and
   * refresh as a Boolean. Both are read with a non-null assertion, so if either is missing the
   * call throws.
   */
  override fun onMoreFilter(filterJson: MutableMap<String, Any>?) {

    //弹窗数据更新布局
    val checkStr = filterJson?.get("check_str") as String?
    val checkParts = checkStr?.split(",")
    if(checkParts!=null&&checkParts.size == 2) {
      findViewById<MediumBoldTextView>(R.id.tv_house_filter_more).setText(checkParts[0])
    }else{
      findViewById<MediumBoldTextView>(R.id.tv_house_filter_more).setText("筛选")
    }
    filterJson?.remove("check_str")
    val isFilter = filterJson!!.remove("has_filter") as Boolean
    setFilterTabState(
      isFilter,
      findViewById<MediumBoldTextView>(R.id.tv_house_filter_more),
      findViewById<ImageView>(R.id.iv_house_filter_more)
    )
    findViewById<LinearLayout>(R.id.house_filter_more).tag = isFilter
    val refresh = filterJson["refresh"] as? Boolean
    // A preview without refresh only updates the tab look. filterData is not touched and no
    // request is sent.
    if (!refresh!!) {
      return
    }
    filterJson.remove("refresh")
    // check_str and has_filter are removed first, so that only query parameters are merged into
    // filterData. refresh is removed here too. The reset, changed and area handlers do not remove
    // it, so their merges carry it into filterData.
    filterData.putAll(filterJson)
    pageNo = 1
    searchPageNo = 0
    filterData["P"] = 1
    returnInfoPending = false
    presenter.loadHouseList(filterData, true, false)
  }

  override fun onSortFilter(filterJson: MutableMap<String, Any>?) {

    //弹窗数据更新布局
    val isFilter = filterJson!!.remove("has_filter") as Boolean
    // The reset result is stored on the ll_sort tag. resetFilterTabs never reads that tag.
    findViewById<LinearLayout>(R.id.ll_sort).tag = isFilter
    val refresh = filterJson["refresh"] as? Boolean
    if (!refresh!!) {
      return
    }
    filterData.putAll(filterJson)
    pageNo = 1
    searchPageNo = 0
    filterData["P"] = 1
    returnInfoPending = false
    presenter.loadHouseList(filterData, true, false)
  }

  fun showAreaFilter() {
    showFilterPanel(1)
    if (CommonFilterUtil.areaPopupShown) {
      val tab = findViewById<MediumBoldTextView>(
        R.id.tv_house_filter_area
      )
      val icon = findViewById<ImageView>(
        R.id.iv_house_filter_area
      )
      markTabExpanded(tab, icon)
    } else {
      resetFilterTabs()
    }
  }

  override fun onSubwayFilter(filterJson: MutableMap<String, Any>?) {
    val isFilter = filterJson!!.remove("has_filter") as Boolean
    val tab = findViewById<MediumBoldTextView>(
      R.id.tv_house_filter_metro
    )
    val icon = findViewById<ImageView>(
      R.id.iv_house_filter_metro
    )
    setFilterTabState(isFilter, tab, icon)
    findViewById<LinearLayout>(R.id.house_filter_metro).tag = isFilter

    //发起请求
    val refresh = filterJson["refresh"] as? Boolean
    if (!refresh!!) {
      return
    }
    filterData.putAll(filterJson)
    // Picking a metro filter replaces any location filter. Area, distance and coordinates are
    // dropped, the area tab is cleared, and the keyword is reset. Otherwise the request would mix
    // both kinds of filter.
    if (isFilter) {
      filterData.remove("area_ids")
      filterData.remove("distance")
      filterData.remove("lon")
      filterData.remove("lat")
      findViewById<LinearLayout>(R.id.house_filter_area).tag = false
      setSearchKeyword(
        ""
      )
    }
    pageNo = 1
    searchPageNo = 0
    filterData["P"] = 1
    val checkStr = filterJson["check_str"] as String?
    val checkParts = checkStr?.split(",")
    if (checkParts != null && checkParts.size == 2) {
      findViewById<MediumBoldTextView>(
        R.id.tv_house_filter_metro
      ).text = checkParts[0]
    } else {
      findViewById<MediumBoldTextView>(
        R.id.tv_house_filter_metro
      ).text = "地铁"
    }
    filterJson.remove("check_str")
    returnInfoPending = false
    presenter.loadHouseList(filterData, true, false)
  }

  override fun onAreaFilter(filterJson: MutableMap<String, Any>?) {
    val isFilter = filterJson!!.remove("has_filter") as Boolean
    setFilterTabState(
      isFilter,
      findViewById(R.id.tv_house_filter_area),
      findViewById(R.id.iv_house_filter_area)
    )
    findViewById<LinearLayout>(R.id.house_filter_area).tag = isFilter

    //发起请求
    val refresh = filterJson["refresh"] as? Boolean
    if (!refresh!!) {
      return
    }
    // The area and metro filters exclude each other, so subway_ids is always dropped. area_ids and
    // distance also exclude each other: if area_ids is non-empty, the distance and coordinates are
    // removed; otherwise, if distance is set, area_ids is removed.
    filterData.putAll(filterJson)
    filterData.remove("subway_ids")
    //判断是否是范围请求还是位置请求，互斥请求处理
    if (StringUtil.isNotEmptyText(filterData["area_ids"] as String?)) {
      filterData.remove("distance")
      filterData.remove("lon")
      filterData.remove("lat")
    } else if (StringUtil.isNotEmptyText(filterData["distance"] as String?)) {
      filterData.remove("area_ids")
    }
    findViewById<LinearLayout>(R.id.house_filter_metro).tag = false
    //清楚关键字
    setSearchKeyword(
      ""
    )
    pageNo = 1
    searchPageNo = 0
    filterData["P"] = 1
    val checkStr = filterJson["check_str"] as String?
    val checkParts = checkStr?.split(",")
    if (checkParts != null && checkParts.size == 2) {
      findViewById<MediumBoldTextView>(
        R.id.tv_house_filter_area
      ).text = checkParts[0]
    } else {
      findViewById<MediumBoldTextView>(
        R.id.tv_house_filter_area
      ).text = "位置"
    }
    filterJson.remove("check_str")
    returnInfoPending = false
    presenter.loadHouseList(filterData, true, false)
  }
fun setFilterTabState(active: Boolean, textView: TextView?, icon: ImageView) {
  if (active) {
    textView?.setTextColor(ContextCompat.getColor(this,R.color.color_ff1e00))
    icon.setImageResource(R.drawable.ic_down_red)
  } else {
    textView?.setTextColor(ContextCompat.getColor(this,R.color.color_333333))
    icon.setImageResource(R.drawable.ic_down)
  }
}

  override fun onRentFilter(filterJson: MutableMap<String, Any>?) {
    val params = filterJson!!
    // A missing start price counts as "0" and a missing end price counts as blank. The tab is
    // inactive only when both are at these defaults. For example, start "3000" with a blank end
    // shows "3000以上", and 2000 to 4000 shows "2000-4000".
    var start = params["start_price"] as String?
    var end = params["end_price"] as String?
    if (start == null) start = "0"
    if (end == null) end = ""
    if ("0" == start && end.isBlank()) {
      setFilterTabState(
        false,
        findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent),
        findViewById<ImageView>(R.id.iv_house_filter_rent)
      )
      findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).setText("租金")
    } else {
      setFilterTabState(
        true,
        findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent),
        findViewById<ImageView>(R.id.iv_house_filter_rent)
      )
      if (end.isBlank()) {
        findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent)
          .setText(start + "以上")
      } else {
        findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent)
          .setText("$start-$end")
      }
    }
    findViewById<LinearLayout>(R.id.house_filter_rent).tag =
      !("0" == start) || !end.isBlank()
    val refresh = params["refresh"] as? Boolean
    if (!refresh!!) {
      return
    }
    filterData.putAll(params)
    pageNo = 1
    searchPageNo = 0
    filterData["P"] = 1
    returnInfoPending = false
    presenter.loadHouseList(filterData, true, false)
  }

  fun showMoreFilter() {
    showFilterPanel(3)
    if (!CommonFilterUtil.morePopupShown) {
      resetFilterTabs()
    } else {
      // 标记选中
      val tv = findViewById<MediumBoldTextView>(
        R.id.tv_house_filter_more
      )
      val iv = findViewById<ImageView>(
        R.id.iv_house_filter_more
      )
      markTabExpanded(tv, iv)
    }
  }

  fun showRentFilter() {
    showFilterPanel(2)
    if (!CommonFilterUtil.rentPopupShown) {
      resetFilterTabs()
    } else {
      // 标记选中
      val tv = findViewById<MediumBoldTextView>(
        R.id.tv_house_filter_rent
      )
      val iv = findViewById<ImageView>(
        R.id.iv_house_filter_rent
      )
      markTabExpanded(tv, iv)
    }
  }

  /**
   * Restores every tab from its stored tag. A null tag counts as inactive. This undoes the
   * expanded (up-arrow) style that markTabExpanded set.
   */
  fun resetFilterTabs() {
    val filterMetro = findViewById<LinearLayout>(
      R.id.house_filter_metro
    )
    if (filterMetro.tag != null && filterMetro.tag as Boolean) {
      setFilterTabState(
        true,
        findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro),
        findViewById<ImageView>(R.id.iv_house_filter_metro)
      )
    } else {
      setFilterTabState(
        false,
        findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro),
        findViewById<ImageView>(R.id.iv_house_filter_metro)
      )
    }
    val filterArea = findViewById<LinearLayout>(
      R.id.house_filter_area
    )
    if (filterArea.tag != null && filterArea.tag as Boolean) {
      setFilterTabState(
        true,
        findViewById<MediumBoldTextView>(R.id.tv_house_filter_area),
        findViewById<ImageView>(R.id.iv_house_filter_area)
      )
    } else {
      setFilterTabState(
        false,
        findViewById<MediumBoldTextView>(R.id.tv_house_filter_area),
        findViewById<ImageView>(R.id.iv_house_filter_area)
      )
    }
    val filterRent = findViewById<LinearLayout>(
      R.id.house_filter_rent
    )
    if (filterRent.tag != null && filterRent.tag as Boolean) {
      setFilterTabState(
        true,
        findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent),
        findViewById<ImageView>(R.id.iv_house_filter_rent)
      )
    } else {
      setFilterTabState(
        false,
        findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent),
        findViewById<ImageView>(R.id.iv_house_filter_rent)
      )
    }
    val filterMore = findViewById<LinearLayout>(
      R.id.house_filter_more
    )
    if (filterMore.tag != null && filterMore.tag as Boolean) {
      setFilterTabState(
        true,
        findViewById<MediumBoldTextView>(R.id.tv_house_filter_more),
        findViewById<ImageView>(R.id.iv_house_filter_more)
      )
    } else {
      setFilterTabState(
        false,
        findViewById<MediumBoldTextView>(R.id.tv_house_filter_more),
        findViewById<ImageView>(R.id.iv_house_filter_more)
      )
    }
  }

  override fun refresh() {
    searchMode = false
    pageNo = 1
    searchPageNo = 0
    filterData["P"] = 1
    returnInfoPending = filterData.containsKey("searchStr")
    presenter.loadHouseList(filterData, true, returnInfoPending)
  }

  /**
   * A keyword replaces location filters: coordinates, area, metro and distance are removed.
   * Clearing the keyword shows the hint text and also drops subdistrict_id.
   */
  fun setSearchKeyword(content: String?) {
    if (StringUtil.isNotEmptyText(content)) {
      findViewById<TextView>(R.id.house_search).setText(content)
      filterData["searchStr"] = content!!
      filterData.remove("lon")
      filterData.remove("lat")
      filterData.remove("area_ids")
      filterData.remove("subway_ids")
      filterData.remove("distance")
    } else {
      findViewById<TextView>(R.id.house_search).setText(getString(R.string.search_hint))
      filterData.remove("searchStr")
      filterData.remove("subdistrict_id")
    }
    resetFilterTabs()
  }
  fun showMetroFilter() {
    showFilterPanel(0)
    if (!CommonFilterUtil.subwayPopupShown) {
      resetFilterTabs()
    } else {
      // 更新Tab显示，标记选中
      val filterMetroTv = findViewById<MediumBoldTextView>(
        R.id.tv_house_filter_metro
      )
      val filterMetroImg = findViewById<ImageView>(
        R.id.iv_house_filter_metro
      )
      markTabExpanded(filterMetroTv, filterMetroImg)
    }
  }
  /**
   * Type codes: 0 metro, 1 area, 2 rent, 3 more, 4 sort. The filter layout is built again whenever
   * that popup is not currently shown, before the popup is opened on the same filterData.
   */
  fun showFilterPanel(type: Int) {
    when (type) {
      0 -> {
        if (!CommonFilterUtil.subwayPopupShown) addFilterFragment()
        CommonFilterUtil.getInstance().showSubwayFilterPopup(
          this,
          findViewById(
            R.id.filter_ll
          ), filterData, this
        )
      }

      1 -> {
       if (!CommonFilterUtil.areaPopupShown) addFilterFragment()
        CommonFilterUtil.getInstance().showMultiAreaFilter(
          this,
          findViewById(
            R.id.filter_ll
          ), filterData, this
        )
      }

      2 -> {
        if (!CommonFilterUtil.rentPopupShown) {
          addFilterFragment()
        }
        CommonFilterUtil.getInstance().showRentPopupDefault(
          this,
          findViewById(
            R.id.filter_ll
          ), filterData, this
        )
      }

      3 -> {
        if (!CommonFilterUtil.morePopupShown) {
          addFilterFragment()
        }
        CommonFilterUtil.getInstance().showMoreFilterPopupDefault(
          this,
          findViewById(
            R.id.filter_ll
          ), filterData, this
        )
      }

      4 -> {
        if (!CommonFilterUtil.sortPopupShown) addFilterFragment()
        CommonFilterUtil.getInstance().showSortPopup(
          this,
          findViewById(
            R.id.filter_ll
          ), filterData, true, this
        )
      }
    }
  }
  /**
   * Rebuilds the whole query from the bundle. It resets the shared filter state and replaces
   * filterData, so earlier filters do not survive. distance defaults to "0", and "0" means no
   * distance filter.
   */
  fun applyFilterBundle(bundle: Bundle?) {
    // 重置筛选功能，恢复到默认参数
    CommonFilterUtil.getInstance().reset()
    filterData = BundleUtils.bundleToMap(bundle)
    val distance = BundleUtils.getBundleStringExtra(bundle, "distance", "0")
    filterData["distance"] = distance
    val areaIds = BundleUtils.getBundleStringExtra(bundle, "area_ids", "")
    // area_ids wins over distance, and metro is checked after it. If both area_ids and subway_ids
    // arrive, area_ids is removed by the metro branch, yet the area tag set just before stays
    // true.
    if (StringUtil.isNotEmptyText(areaIds)) {
      filterData["area_ids"] = areaIds
      filterData.remove("subway_ids")
      filterData.remove("distance")
      filterData.remove("lon")
      filterData.remove("lat")
      val areaText = filterData["searchStr"] as String?
      if (!areaText.isNullOrEmpty()) {
        findViewById<MediumBoldTextView>(
          R.id.tv_house_filter_area
        ).text = areaText
      }
    } else {
      findViewById<MediumBoldTextView>(
        R.id.tv_house_filter_area
      ).text = "位置"
    }
    findViewById<LinearLayout>(R.id.house_filter_area).tag =
      !("0" == distance) || StringUtil.isNotEmptyText(areaIds)
    val subwayIds = BundleUtils.getBundleStringExtra(bundle, "subway_ids", "")
    if (StringUtil.isNotEmptyText(subwayIds)) {
      filterData["subway_ids"] = subwayIds
      filterData.remove("area_ids")
      filterData.remove("distance")
      filterData.remove("lon")
      filterData.remove("lat")
      val areaText = filterData["searchStr"] as String?
      if (!areaText.isNullOrEmpty()) {
        findViewById<MediumBoldTextView>(
          R.id.tv_house_filter_metro
        ).text = areaText
      }
    } else {
      findViewById<MediumBoldTextView>(
        R.id.tv_house_filter_metro
      ).text = "地铁"
    }
    findViewById<LinearLayout>(R.id.house_filter_metro).tag =
      StringUtil.isNotEmptyText(subwayIds)
    var rentParams =
      CommonFilterUtil.getInstance().buildRentParams(filterData, false)
    // The has_filter key from getRentParams is also merged into filterData by the putAll below.
    findViewById<LinearLayout>(R.id.house_filter_rent).tag = rentParams["has_filter"]
    filterData.putAll(rentParams)
    if (rentParams.containsKey("has_filter")) {
      if (rentParams["has_filter"] as Boolean) {
        val rentValue = String.format(
          "%s-%s元",
          rentParams["start_price"],
          rentParams["end_price"]
        )
        findViewById<MediumBoldTextView>(
          R.id.tv_house_filter_rent
        ).text = rentValue
      } else {
        findViewById<MediumBoldTextView>(
          R.id.tv_house_filter_rent
        ).text = "租金"
      }
    } else {
      findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = "租金"
    }
    val hire_way = BundleUtils.getBundleStringExtra(bundle, "hire_way", "0")
    filterData["hire_way"] = hire_way
    var value = filterData["lan_co_type"]
    var value1 = filterData["hire_way"]
    val moreTv = findViewById<MediumBoldTextView>(
      R.id.tv_house_filter_more
    )
    // lan_co_type "5" takes priority for the label. After that, hire_way "1", "2" or "3" picks the
    // label, and any other value shows the default.
    if ("5" == value) {
      moreTv.text = "业主房源"
    } else if ("1" == value1) {
      moreTv.text = "整租"
    } else if ("2" == value1) {
      moreTv.text = "合租"
    } else if ("3" == value1) {
      moreTv.text = "公寓"
    } else {
      moreTv.text = "筛选"
    }
    val moreParams =
      CommonFilterUtil.getInstance().buildMoreFilterParams(filterData, false)
    findViewById<LinearLayout>(R.id.house_filter_more).tag = moreParams["has_filter"]
    filterData.putAll(moreParams)
    val subdistrict_id = BundleUtils.getBundleStringExtra(bundle, "subdistrict_id", "")
    if (StringUtil.isNotEmptyText(subdistrict_id)) {
      filterData["subdistrict_id"] = subdistrict_id
    }
    val searchStr = BundleUtils.getBundleStringExtra(bundle, "searchStr", "")
    if (StringUtil.isNotEmptyText(searchStr)) {

      // A searchStr containing "title" is parsed as a JSON HouseSearchEntity. Its title becomes
      // the keyword, and its coordinates replace the city ones when both are present. The early
      // return skips the located coordinates below.
      if (searchStr.contains("title")) {
        val recommend = GsonUtils.getGson().fromJson<HouseSearchEntity>(searchStr, object : TypeToken<HouseSearchEntity>() {}.type)
        setSearchKeyword(recommend.title)
        if (StringUtil.isNotEmptyText(recommend.lon) && StringUtil.isNotEmptyText(recommend.lat)) {
          filterData["lon"] = recommend.lon
          filterData["lat"] = recommend.lat
        }
        resetFilterTabs()
        return
      }
    }

    // 重新搜索
    if (!searchStr.isNullOrEmpty()) {
      val keyword = BundleUtils.getBundleStringExtra(bundle, "keyword", "")
      if (StringUtil.isNotEmptyText(keyword)) setSearchKeyword(keyword)
      filterData["lon"] = CityUtils.getLocatedLon()
      filterData["lat"] = CityUtils.getLocatedLat()
    }
    resetFilterTabs()
  }
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 4 is the request code used when the search screen is opened in onClick. Here
    // returnInfoPending is true, as refresh() sets it for a search, and it is passed on to later
    // load-more requests.
    if (resultCode == RESULT_OK && requestCode == 4) {
      applyFilterBundle(data?.extras)
      searchMode = false
      pageNo = 1
      searchPageNo = 0
      filterData["P"] = 1
      returnInfoPending = true
      presenter.loadHouseList(filterData, true, true)
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.house_filter_metro -> {
        showMetroFilter()
      }
      R.id.house_filter_area -> {
        showAreaFilter()
      }
      R.id.house_filter_rent -> {
        showRentFilter()
      }
      R.id.house_filter_more -> {
        showMoreFilter()
      }
      R.id.ll_sort -> {
        showSortFilter()
      }
      R.id.to_home_page_ll -> {
        finish()
      }
      R.id.house_search, R.id.btnSearch -> {
        val intent = Intent(this, HouseSearchActivity::class.java)
        startActivityForResult(intent, 4)
      }
      R.id.ivSwitchListMap -> {
        Router.open(this, "/OARHouseModule/searchHouseMapPage")
      }
      R.id.tagInquiryHours ->
        if (StringUtil.isLoggedIn(this)) {
          if (!inquiryModuleUrl.isNullOrEmpty())
            SchemeRouter.getInstance().openUrl(this, inquiryModuleUrl)
        } else Router.open(this, "/OARUserInfoModule/presentLoginPage")
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // initViews sets up the status bar first. initView then applies the launch extras and sends
    // the first request through refresh().
    initViews()
    initView()
  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    val b = Bundle()
    // View type 1 is a house row and view type 2 is an ad row. The inquiry card is handled by its
    // own click listener.
    when (homeHouseAdapter.getItemViewType(position)) {
      1 -> {
        val houseResBean = adapter?.data?.get(position) as HouseResBean
        // For a member-only house that is hidden: with no VIP quota left, the user goes to the VIP
        // page (or to login if not logged in) and does not get the detail. Otherwise a toast says
        // one quota unit is used and the detail opens.
        if (houseResBean.is_member == "1") {
          SensorsDataAPI.sharedInstance().track("vipMaskClickEvent")
          if (houseResBean.not_show == "1") {
            if (houseResBean.vip_house_cnt == 0) {
              if (StringUtil.isLoggedIn(this)) {
                Router.open(this, "/OARUserInfoModule/vipCenterPage")
              } else {
                Router.open(this, "/OARUserInfoModule/presentLoginPage")
              }
              return
            } else {
              ToastUtil.showNormal("消耗1套餐数")
            }
          }
        }

        b.putString("house_id", houseResBean.house_id)
        b.putString("need_return_info", homeHouseAdapter.title)
        // Assumes 10 rows per page. For example, pageNo 2 and position 13 give "2-4". Because of
        // the current pageNo, ad and inquiry rows shift the numbers.
        b.putString("position_info",(pageNo.toString() + "-") + ((position % 10) + 1)
        )
        b.putString("entrance", "2")
        if (StringUtil.hasContent(UserPrefs.getUserId(this))){
          Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", b)
        }else {
          // If the user is not logged in, the detail route is passed to the login page so it can
          // continue there after sign-in.
          b.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
          Router.openWithBundle(this, "/OARUserInfoModule/presentLoginPage", b)
        }
      }
      2 -> {
        val item =
          adapter?.data?.get(position) as AdEntity.AdDetailEntity
        if (StringUtil.hasContent(item.module_url)) {
          SchemeRouter.getInstance().openUrl(this, item.module_url)
        }
      }
    }
  }
}
