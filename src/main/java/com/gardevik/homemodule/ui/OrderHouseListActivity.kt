package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.noober.background.BackgroundLibrary
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.RefreshOrderBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.OrderHouseAdapter
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.HouseSearchEntity
import com.gardevik.homemodule.dialog.CalendarDialog

import app.home.api.HomeApiService
import org.greenrobot.eventbus.EventBus
import filter.FilterChangeListener
import app.navigation.Router
import network.api.ApiConfig
import net.bravelin.LoadingObserver
import utils.BundleUtils
import app.util2.DateWheelUtil
import app.util2.GsonUtils
import app.util2.StringUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_order_house_list.*

/**
 * 看房预约房源列表
 */
class OrderHouseListActivity : RxAppCompatActivity(), View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, AppBarLayout.OnOffsetChangedListener, FilterChangeListener, CalendarDialog.OnDateSelectListener {
private var page = 1
var params: MutableMap<String, Any> = hashMapOf()
private val adapter = OrderHouseAdapter()

override fun onCreate(savedInstanceState: Bundle?) {
// BackgroundLibrary must be injected before super.onCreate so its layout inflation hook is in
// place when the content view is inflated.
BackgroundLibrary.inject(this)
super.onCreate(savedInstanceState)
setContentView(R.layout.activity_order_house_list)
initView()
}

private fun initView() {
// 设置状态栏
BltStatusBarManager(this).setStatusBarResource(R.mipmap.ic_order_list_bar)
BltStatusBarManager(this).enableLightStatusBar(this)

tv_search.setOnClickListener(this)
house_filter_more.visibility = View.GONE
ll_sort.visibility = View.GONE
iv_white_back.setOnClickListener(this)


house_filter_metro.setOnClickListener(this)
house_filter_area.setOnClickListener(this)
house_filter_rent.setOnClickListener(this)
rb_other.setOnClickListener(this)
dragView.setOnClickListener(this)
// 默认当天日期
params["appointment_time"] = DateWheelUtil.todayDate()
adapter.bindToRecyclerView(rvHouseList)
adapter.onItemChildClickListener = this
adapter.setEmptyView(R.layout.empty_view, rvHouseList)
// 监听AppBarLayout的滚动变化
appbarLayout.addOnOffsetChangedListener(this)

refresh_layout.setOnRefreshListener {
page = 1
requestHouseList(params, false)
}

adapter.setOnLoadMoreListener({
requestHouseList(params, false)
}, rvHouseList)

// 日期单选按钮
rb_date.setOnCheckedChangeListener { group, checkedId ->
if (checkedId == R.id.rb_today) {
rb_other.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_gray_arrow_right, 0)
// Changing the date chip restarts from the first page; rb_other only changes its arrow here
// because its date comes from the calendar dialog via onDateSelected.
page = 1
// 当天日期
params["appointment_time"] = DateWheelUtil.todayDate()
requestHouseList(params, true)
} else if (checkedId == R.id.rb_tomorrow) {
rb_other.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_gray_arrow_right, 0)
page = 1
params["appointment_time"] = DateWheelUtil.tomorrowDate()
requestHouseList(params, true)
} else if (checkedId == R.id.rb_all) {
rb_other.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_gray_arrow_right, 0)
page = 1
// 全部
params["appointment_time"] = ""
requestHouseList(params, true)
} else if (checkedId == R.id.rb_other) {
// 其他
rb_other.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_red, 0)
}
}

requestHouseList(params, true)
}

/**
 * 请求房源列表
 *
 */
private fun requestHouseList(params: MutableMap<String, Any>, isShowLoading: Boolean) {
// Paging keys are written into the shared params map on every request, so whatever page holds at
// call time is what is sent; callers reset page to 1 before a fresh query.
params["P"] = page
// Page size is fixed at 10 rows per request.
params["S"] = 10
ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
.getAppointmentHouseList(params)
.subscribeOn(Schedulers.io())
.observeOn(AndroidSchedulers.mainThread())
.compose(this.bindToLifecycle())
.subscribe(object : LoadingObserver<HouseListBean>(this@OrderHouseListActivity) {
// Skipping super.onSubscribe suppresses the loading indicator for pull-to-refresh and load-more,
// where the list already shows its own progress.
override fun onSubscribe(d: Disposable) {
if (isShowLoading) super.onSubscribe(d)
}

override fun onData(data: HouseListBean?) {
super.onData(data)
refresh_layout?.isRefreshing = false
if (StringUtil.isNotEmptyList(data?.list)) {
if (page == 1) {
adapter.setNewData(data?.list)
} else {
// The non-null assertion holds because isNotEmptyList passed for the same data just above.
adapter.addData(data?.list!!)
}
adapter.loadMoreComplete()
} else {
// An empty first page clears the list so the empty view shows; an empty later page keeps existing
// rows and only marks the end.
if (page == 1) {
adapter.setNewData(null)
}
adapter.loadMoreEnd()
}

// page advances only after a successful response, so a failed or cancelled load retries the same
// page on the next load-more or refresh.
page++
}

override fun onError(t: Throwable) {
super.onError(t)
ToastUtil.showError(t.toString())
refresh_layout?.isRefreshing = false
adapter.loadMoreComplete()
}

// On a server failure the refresh spinner and load-more state are released so the user can retry;
// page is left unchanged.
override fun onFailure(data: CommonResp<HouseListBean>?) {
super.onFailure(data)
refresh_layout?.isRefreshing = false
adapter.loadMoreComplete()
}
})
}

/**
 * 提交预约看房
 */
private fun submitRequest(houseID: String) {
if (StringUtil.hasText(houseID)) ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
.agencyAppointHouse(houseID)
?.subscribeOn(Schedulers.io())
?.observeOn(AndroidSchedulers.mainThread())
?.compose(this.bindToLifecycle())
?.subscribe(object : LoadingObserver<String>(this@OrderHouseListActivity) {
override fun onData(data: String?) {
super.onData(data)

}
})
}

private fun markFilterActive(tvFilter: TextView, ivFilter: ImageView) {
tvFilter.setTextColor(ContextCompat.getColor(this@OrderHouseListActivity, R.color.color_ff1e00))
ivFilter.setImageResource(R.drawable.ic_up)
}

private fun updateFilterStyle(isFiltered: Boolean, tvFilter: TextView, ivFilter: ImageView) {
if (isFiltered) {
tvFilter.setTextColor(ContextCompat.getColor(this@OrderHouseListActivity, R.color.color_ff1e00))
ivFilter.setImageResource(R.drawable.ic_down_red)
} else {
tvFilter.setTextColor(ContextCompat.getColor(this@OrderHouseListActivity, R.color.color_5a5c5d))
ivFilter.setImageResource(R.drawable.ic_down)
}
}

private fun refreshFilterTabs() {
val metroSelected = house_filter_metro.tag?.let { it as Boolean } ?: false
updateFilterStyle(metroSelected, tv_house_filter_metro, iv_house_filter_metro)
val areaSelected = house_filter_area.tag?.let { it as Boolean } ?: false
updateFilterStyle(areaSelected, tv_house_filter_area, iv_house_filter_area)
val rentSelected = house_filter_rent.tag?.let { it as Boolean } ?: false
updateFilterStyle(rentSelected, tv_house_filter_rent, iv_house_filter_rent)
}

private fun initFilterBar() {
CommonFilterUtil.getInstance().dismissPopup(this@OrderHouseListActivity, filter_ll)
refreshFilterTabs()
}

private fun toggleFilterPanel(filterType: Int) {
when (filterType) {
0 -> {
// When this popup is not already open, other popups are dismissed and tab styles restored before
// it opens.
if (!CommonFilterUtil.subwayPopupShown) initFilterBar()
CommonFilterUtil.getInstance().showSubwayFilterPopup(this@OrderHouseListActivity, filter_ll, params, this@OrderHouseListActivity)
}
1 -> {
if (!CommonFilterUtil.areaPopupShown) initFilterBar()
CommonFilterUtil.getInstance().showMultiAreaFilter(this@OrderHouseListActivity, filter_ll, params, this@OrderHouseListActivity)
}
2 -> {
if (!CommonFilterUtil.rentPopupShown) initFilterBar()
CommonFilterUtil.getInstance().showRentPopupDefault(this@OrderHouseListActivity, filter_ll, params, this@OrderHouseListActivity)
}
}
}

override fun onRentFilter(filterParams: MutableMap<String, Any>?) {
// content_name is removed before putAll so the display label is never sent as a request parameter.
val rentRange = filterParams!!.remove("content_name") as String?
if ("不限" == rentRange) {
updateFilterStyle(isFiltered = false, tvFilter = tv_house_filter_rent, ivFilter = iv_house_filter_rent)
tv_house_filter_rent.text = "租金"
} else {
updateFilterStyle(isFiltered = true, tvFilter = tv_house_filter_rent, ivFilter = iv_house_filter_rent)
tv_house_filter_rent.text = rentRange
}
// The tag stores whether a rent filter is active; refreshFilterTabs reads it back to restore the
// tab style after a popup closes.
house_filter_rent.tag = "不限" != rentRange
// The filter callback may fire only to update tab styling; without a true "refresh" flag the query
// is not re-run. A missing flag makes the cast yield null and the assertion throw.
if (!(filterParams["refresh"] as? Boolean)!!) return
params.putAll(filterParams)
page = 1
params["P"] = 1
requestHouseList(params, true)

}

override fun onAreaFilter(filterParams: MutableMap<String, Any>?) {
val isSelected = filterParams!!.remove("has_filter") as Boolean
updateFilterStyle(isSelected, tv_house_filter_area, iv_house_filter_area)
house_filter_area.tag = isSelected
if (!(filterParams["refresh"] as? Boolean)!!) {
return
}
params.putAll(filterParams)
// Area and metro filters are mutually exclusive: choosing an area drops subway_ids and clears the
// metro tag below.
params.remove("subway_ids")
// Area ids take precedence over a distance search, so location keys are dropped when both are
// present; otherwise a distance search drops stale area ids.
if (StringUtil.isNotEmpty(params["area_ids"] as String?)) {
params.remove("distance")
params.remove("lon")
params.remove("lat")
} else if (StringUtil.isNotEmpty(params["distance"] as String?)) {
params.remove("area_ids")
}
house_filter_metro.tag = false // 地铁筛选
page = 1
params["P"] = 1
requestHouseList(params, true)
}

override fun onSubwayFilter(filterParams: MutableMap<String, Any>?) {
val isSelected = filterParams!!.remove("has_filter") as Boolean
updateFilterStyle(isSelected, tv_house_filter_metro, iv_house_filter_metro)
house_filter_metro.tag = isSelected
if (!(filterParams["refresh"] as? Boolean)!!) return

params.putAll(filterParams)
// A metro selection removes all area and distance keys and clears the area tab, keeping only one
// location filter in the query.
if (isSelected) {
params.remove("area_ids")
params.remove("distance")
params.remove("lon")
params.remove("lat")
house_filter_area.tag = false // 区域筛选
}
page = 1
params["P"] = 1
requestHouseList(params, true)
}

override fun onMoreFilter(filterParams: MutableMap<String, Any>?) {
}

override fun onSortFilter(filterParams: MutableMap<String, Any>?) {
}

override fun onClick(v: View?) {
when (v?.id) {
R.id.iv_white_back -> finish()
R.id.tv_search -> {
// 搜索
params["keyword"] = et_search.text.toString().trim()
page = 1
params["P"] = 1
requestHouseList(params, true)
}
R.id.house_filter_metro -> {
// 地铁
setAppBarExpanded(false, true)
onMetroFilterClick()
}
R.id.house_filter_area -> {
// 区域
setAppBarExpanded(false, true)
onAreaFilterClick()
}
R.id.house_filter_rent -> {
// 租金
setAppBarExpanded(false, true)
onRentFilterClick()
}
R.id.rb_other -> {
showCalendarDialog()
}
R.id.dragView -> {
//退出前往预约列表
Router.open(this, "/OARAPPModule/mainPage")
// The event asks the opened main page to switch to its appointment tab.
EventBus.getDefault().post(RefreshOrderBean("switch_trace_fragemnt", "3", 3))
}
else -> {

}
}
}

private fun onMetroFilterClick() {
toggleFilterPanel(0)
// After toggling, the popup state decides the tab look: open shows the active up arrow, closed
// falls back to the filtered or unfiltered style.
if (CommonFilterUtil.subwayPopupShown) {
markFilterActive(tv_house_filter_metro, iv_house_filter_metro)
} else {
refreshFilterTabs()
}

}

private fun onAreaFilterClick() {
toggleFilterPanel(1)
if (CommonFilterUtil.areaPopupShown) {
markFilterActive(tv_house_filter_area, iv_house_filter_area)
} else {
refreshFilterTabs()
}

}

private fun onRentFilterClick() {
toggleFilterPanel(2)
if (CommonFilterUtil.rentPopupShown) {
markFilterActive(tv_house_filter_rent, iv_house_filter_rent)
} else {
refreshFilterTabs()
}

}

private fun setAppBarExpanded(expanded: Boolean, animate: Boolean) {
appbarLayout.setExpanded(expanded, animate)
}

// 完全收起时显示标题栏并切换状态栏样式
override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
// verticalOffset is zero when fully expanded and reaches -totalScrollRange when fully collapsed;
// the toolbar and white status bar appear only at full collapse.
if (Math.abs(verticalOffset) >= appbarLayout.totalScrollRange) {
toolBar.visibility = View.VISIBLE
BltStatusBarManager(this).setStatusBarResource(R.mipmap.ic_oder_list_white_bar)
BltStatusBarManager(this).enableLightStatusBar(this)
} else {
toolBar.visibility = View.GONE
BltStatusBarManager(this).setStatusBarResource(R.mipmap.ic_order_list_bar)
BltStatusBarManager(this).setStatusBarLightMode(false)
}
}

override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
super.onActivityResult(requestCode, resultCode, data)
// Request code 17 matches the OrderLookActivity launch in onItemChildClick; returning with
// RESULT_OK reloads from the first page.
if (resultCode == Activity.RESULT_OK && requestCode == 17) {
// 预约list跳转过来,结果返回刷新列表数据
page = 1
params["P"] = 1
requestHouseList(params, true)
}

}

/**
 * 初始化筛选栏条件数值
 */
private fun initDataAfterBack(data: Bundle) {
// 重置条件
CommonFilterUtil.getInstance().reset()

// 区域
params = BundleUtils.bundleToMap(data)
// A distance of "0" means no distance filter; the area tab counts as active when distance differs
// from "0" or area ids are present.
val distance = BundleUtils.getBundleStringExtra(data, "distance", "0")
params["distance"] = distance
val areaId = BundleUtils.getBundleStringExtra(data, "area_ids", "")
if (StringUtil.isNotEmpty(areaId)) {
params.put("area_ids", areaId)
params.remove("subway_ids")
params.remove("distance")
params.remove("lon")
params.remove("lat")
}
house_filter_area.tag = "0" != distance || StringUtil.isNotEmpty(areaId)

// 地铁
val subwayId = BundleUtils.getBundleStringExtra(data, "subway_ids", "")
// Subway ids are applied after area ids, so if both arrive the metro filter wins and area and
// distance keys are removed.
if (StringUtil.isNotEmpty(subwayId)) {
params.put("subway_ids", subwayId)
params.remove("area_ids")
params.remove("distance")
params.remove("lon")
params.remove("lat")
}
house_filter_metro.tag = StringUtil.isNotEmpty(subwayId)

// 租金
val rentFilter = CommonFilterUtil.getInstance().buildRentParams(params, false)
house_filter_rent.tag = rentFilter["has_filter"]
params.putAll(rentFilter)
// The rent label shows "start-end元" only when has_filter is true, e.g. start 1000 and end 2000
// give "1000-2000元"; otherwise it reverts to "租金".
tv_house_filter_rent.text = if (rentFilter.containsKey("has_filter")) {
if (rentFilter["has_filter"] as Boolean) String.format("%s-%s元", rentFilter["start_price"], rentFilter["end_price"]) else "租金"
} else {
"租金"
}
//合租还是整租
params["hire_way"] = BundleUtils.getBundleStringExtra(data, "hire_way", "0")

// 更多
val moreFilter = CommonFilterUtil.getInstance().buildMoreFilterParams(params, false)
house_filter_more.tag = moreFilter["has_filter"]
params.putAll(moreFilter)

val subdistrictId = BundleUtils.getBundleStringExtra(data, "subdistrict_id", "")
if (StringUtil.isNotEmpty(subdistrictId)) {
params.put("subdistrict_id", subdistrictId)
}

// searchStr
val searchStr = BundleUtils.getBundleStringExtra(data, "searchStr", "")
// searchStr is parsed as a HouseSearchEntity only when it contains "title"; coordinates are added
// only when both lon and lat are non-empty.
if (StringUtil.isNotEmpty(searchStr) && searchStr.contains("title")) {
val entity: HouseSearchEntity = GsonUtils.getGson().fromJson<HouseSearchEntity>(searchStr, object : TypeToken<HouseSearchEntity>() {}.type)
if (StringUtil.isNotEmpty(entity.lon) && StringUtil.isNotEmpty(entity.lat)) {
params.put("lon", entity.lon)
params.put("lat", entity.lat)
}
} else if (StringUtil.isNotEmpty(subwayId)) {
// 地铁筛选项
}

refreshFilterTabs()
}

/**
 * 显示日历
 */
private fun showCalendarDialog() {
val dialog = CalendarDialog()
dialog.putArguments("", "", "", "", "", "")
dialog.setListener(this::onDateSelected)
dialog.show(fragmentManager, "CalendarDialog")
}

override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
var data = quickAdapter?.getItem(position) as HouseResBean
if (view != null && view.id == R.id.rl_order) {//去预约查看
// Only houses that already have a non-empty appointment_id open the appointment view; otherwise
// the tap does nothing.
if (data.appointment_id != null && data.appointment_id?.length!! > 0) startActivityForResult(Intent(this, OrderLookActivity::class.java).putExtra("appointment_id", data.appointment_id), 17)//已经发起了预约，直接查看
} else if (view != null && view.id == R.id.cl_container) {//房源详情
val bundle = Bundle()
bundle.putString("house_id", data.house_id)
bundle.putString("entrance", "10")
Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
}
}

override fun onDateSelected(date: String?) {
// A null date from the dialog leaves the current filter and list unchanged.
if (date != null) {
page = 1
// 预约时间
params["appointment_time"] = date
requestHouseList(params, true)
}
}

}
