package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.navigation.Router
import app.ui.common.LoadingStatusController
import utils.BundleUtils
import app.util2.CityUtils
import app.util2.GsonUtils
import app.util2.StringUtil
import app.home.api.HomeApiService
import filter.FilterChangeListener
import com.elvalio.baseui.toast.ToastUtil
import com.noober.background.view.BLTextView
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.ShareHouseListAdapter
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.HouseSearchEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.bravelin.LoadingObserver
import network.api.ApiConfig

class ShareHouseListActivity : AppCompatActivity(), View.OnClickListener, FilterChangeListener {
    var selectedCount: Int = 0
    private var pageNo = 1
    private val loadingHelper = LoadingStatusController()
    val queryParams = HashMap<String, Any>()
    private val adapterLazy by lazy { ShareHouseListAdapter() }

    companion object {
        const val pageSize = 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_house_list)
        initView()
        // The retry action of the loading view always reloads from the first page.
        loadingHelper.bindTargetView(findViewById(R.id.refreshLayout)) {
            loadPage(1)
        }
        loadPage(1)
    }

    private fun initView() {
        BltStatusBarManager(this)
            .applyStatusBarPadding((findViewById<BltToolbar>(R.id.toolBar)))
        BltStatusBarManager(this)
            .enableLightStatusBarCompat(this)
        findViewById<BltToolbar>(R.id.toolBar).apply {
            setMenuClickListener { view, _ ->
                val bundle = Bundle().apply {
                    putBoolean("isAll", true)
                }
                Router.openWithBundle(this@ShareHouseListActivity, "/OARHouseModule/shareHouseDetailPage", bundle)
            }
        }
        findViewById<BLTextView>(R.id.etSearh).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.house_filter_metro).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.house_filter_area).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.house_filter_rent).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.house_filter_more).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_sort).setOnClickListener(this)
        adapterLazy.setOnLoadMoreListener({ loadPage(pageNo + 1) },
            findViewById<RecyclerView>(R.id.rvHouseList))
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            //刷新
            pageNo = 1
            loadPage(pageNo)
            // Any reload from page 1 replaces the list, so the selection count and the check-all
            // box are reset with it.
            resetSelection()
        }
        findViewById<RecyclerView>(R.id.rvHouseList).adapter = adapterLazy
        adapterLazy.setOnItemChildClickListener { adapter, view, position ->
            //勾选
            val bean = (adapterLazy.data[position]) as HouseResBean
            // At most 30 houses can be selected. The check applies only when selecting, so
            // deselecting always works even at the cap.
            if (!bean.is_sel && selectedCount >= 30) {
                ToastUtil.showWarning("最多选择30套房源")
                return@setOnItemChildClickListener
            }
            if (bean.is_sel) {
                selectedCount--
                bean.is_sel = false
            } else {
                selectedCount++
                bean.is_sel = true
            }
            adapterLazy.notifyItemChanged(position)
            findViewById<TextView>(R.id.tvNumSelHouse).text = "已选${selectedCount}套房源"

        }
        findViewById<BltTextView>(R.id.tvComplete).setOnClickListener {
            //提交选中房源
            if (selectedCount > 0) {
                // Selected ids are joined with commas. The trailing comma is cut below, so ids 12
                // and 34 become "12,34".
                var str = StringBuilder()
                adapterLazy.data.forEach {
                    if (it.is_sel) {
                        str.append(it.house_id)
                        str.append(",")
                    }
                }
                val bundle = Bundle()
                // This stays false only if no loaded item is marked selected while the counter is
                // positive. In that case nothing opens.
                if (str.toString().isNotEmpty()) {
                    bundle.putString("houseId",
                        str.toString().substring(0, str.toString().length - 1))
                    Router.openWithBundle(this@ShareHouseListActivity,
                        "/OARHouseModule/shareHouseDetailPage",
                        bundle)
                }
            } else {
                ToastUtil.showWarning("请选择分享房源")
            }
        }
        //全选
        findViewById<CheckBox>(R.id.cbCheckAll).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The counter is capped at 30 and only the first 30 loaded items stay selected.
                // With 45 loaded items the label shows 30.
                selectedCount = if (adapterLazy.data.size > 30) {
                    30
                } else {
                    adapterLazy.data.size
                }
                adapterLazy.setAllSelected(true)
                findViewById<CheckBox>(R.id.cbCheckAll).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.ic_cb_sel,
                    0,
                    0,
                    0)
            } else {
                selectedCount = 0
                adapterLazy.setAllSelected(false)
                findViewById<CheckBox>(R.id.cbCheckAll).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.ic_cb_unsel,
                    0,
                    0,
                    0)
            }
            findViewById<TextView>(R.id.tvNumSelHouse).text = "已选${selectedCount}套房源"
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.etSearh -> {
                startActivityForResult(Intent(this, HouseSearchActivity::class.java), 4)
            }
            R.id.house_filter_metro -> {
                onMetroFilterClick()
            }
            R.id.house_filter_area -> {
                onAreaFilterClick()
            }
            R.id.house_filter_rent -> {
                onRentFilterClick()
            }
            R.id.house_filter_more -> {
                onMoreFilterClick()
            }
            R.id.ll_sort -> {
                openSortFilter()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 4 matches the one used when opening HouseSearchActivity. Its extras are
        // merged into queryParams before reloading page 1.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            applyFilterResult(data?.extras)
            pageNo = 1
            loadPage(pageNo)
            resetSelection()
        }
    }

    private fun openSortFilter() {
        showFilterPanel(4)
        if (!CommonFilterUtil.sortPopupShown) {
            refreshFilterTabs()
        }
    }

    /**
     * Selected tabs show the red colour and red arrow, unselected ones the default grey and down
     * arrow. A null title only skips the colour change.
     */
    private fun setFilterTabState(selected: Boolean, title: TextView?, icon: ImageView) {
        val colorRes = if (selected) R.color.color_ff1e00 else R.color.color_333333
        title?.setTextColor(ContextCompat.getColor(this, colorRes))
        icon.setImageResource(if (selected) R.drawable.ic_down_red else R.drawable.ic_down)
    }

    private fun markFilterExpanded(title: TextView?, icon: ImageView) {
        title?.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
        icon.setImageResource(R.drawable.ic_up)
    }

    /**
     * A non-empty keyword replaces all location filters: area, subway, distance and coordinates.
     * An empty or null keyword drops the keyword and subdistrict_id instead.
     */
    private fun applySearchKeyword(keyword: String?) {
        if (StringUtil.isNotEmpty(keyword)) {
            queryParams["searchStr"] = keyword!!
            queryParams.remove("lon")
            queryParams.remove("lat")
            queryParams.remove("area_ids")
            queryParams.remove("subway_ids")
            clearDistance()
        } else {
            queryParams.remove("searchStr")
            queryParams.remove("subdistrict_id")
        }
        refreshFilterTabs()
    }

    /**
     * A distance filter always carries the current city's coordinates with it. clearDistance
     * removes all three keys together.
     */
    private fun applyDistance(distance: String) {
        queryParams["distance"] = distance
        queryParams["lon"] = CityUtils.getLocatedLon()
        queryParams["lat"] = CityUtils.getLocatedLat()
    }

    /**
     * Each filter LinearLayout's tag holds a Boolean "has a value" flag. Comparing with true makes
     * an unset or null tag count as not selected. The sort tab is not included here.
     */
    private fun refreshFilterTabs() {
        setFilterTabState(findViewById<LinearLayout>(R.id.house_filter_metro).tag == true,
            findViewById(R.id.tv_house_filter_metro),
            findViewById(R.id.iv_house_filter_metro))
        setFilterTabState(findViewById<LinearLayout>(R.id.house_filter_area).tag == true,
            findViewById(R.id.tv_house_filter_area),
            findViewById(R.id.iv_house_filter_area))
        setFilterTabState(findViewById<LinearLayout>(R.id.house_filter_rent).tag == true,
            findViewById(R.id.tv_house_filter_rent),
            findViewById(R.id.iv_house_filter_rent))
        setFilterTabState(findViewById<LinearLayout>(R.id.house_filter_more).tag == true,
            findViewById(R.id.tv_house_filter_more),
            findViewById(R.id.iv_house_filter_more))
    }

    private fun onAreaFilterClick() {
        showFilterPanel(1)
        // The flag is read after showFilterPanel, so it reflects whether the popup is now open. If
        // so the tab gets the expanded up arrow, otherwise the tabs fall back to their stored
        // states.
        if (CommonFilterUtil.areaPopupShown) {
            markFilterExpanded(findViewById(R.id.tv_house_filter_area),
                findViewById(R.id.iv_house_filter_area))
        } else {
            refreshFilterTabs()
        }
    }

    private fun onMetroFilterClick() {
        showFilterPanel(0)
        if (CommonFilterUtil.subwayPopupShown) {
            markFilterExpanded(findViewById(R.id.tv_house_filter_metro),
                findViewById(R.id.iv_house_filter_metro))
        } else {
            refreshFilterTabs()
        }
    }

    private fun onRentFilterClick() {
        showFilterPanel(2)
        if (CommonFilterUtil.rentPopupShown) {
            markFilterExpanded(findViewById(R.id.tv_house_filter_rent),
                findViewById(R.id.iv_house_filter_rent))
        } else {
            refreshFilterTabs()
        }
    }

    private fun onMoreFilterClick() {
        showFilterPanel(3)
        if (CommonFilterUtil.morePopupShown) {
            markFilterExpanded(findViewById(R.id.tv_house_filter_more),
                findViewById(R.id.iv_house_filter_more))
        } else {
            refreshFilterTabs()
        }
    }

    //分支绘制各个过滤条件列
    private fun showFilterPanel(type: Int) {
        when (type) {
            0 -> {
                if (!CommonFilterUtil.subwayPopupShown) {
                    bindFilterView()
                }
                CommonFilterUtil.getInstance()
                    .showSubwayFilterPopup(this, findViewById(R.id.filter_ll), queryParams, this)
            }
            1 -> {
                if (!CommonFilterUtil.areaPopupShown) {
                    bindFilterView()
                }
                CommonFilterUtil.getInstance()
                    .showMultiAreaFilter(this, findViewById(R.id.filter_ll), queryParams, this)
            }
            2 -> {
                if (!CommonFilterUtil.rentPopupShown) {
                    bindFilterView()
                }
                CommonFilterUtil.getInstance()
                    .showRentPopupDefault(this, findViewById(R.id.filter_ll), queryParams, this)
            }
            3 -> {
                if (!CommonFilterUtil.morePopupShown) {
                    bindFilterView()
                }
                CommonFilterUtil.getInstance().showMoreFilterPopupDefault(this,
                    findViewById(R.id.filter_ll),
                    queryParams,
                    this)
            }
            4 -> {
                if (!CommonFilterUtil.sortPopupShown) {
                    bindFilterView()
                }
                CommonFilterUtil.getInstance()
                    .showSortPopup(this, findViewById(R.id.filter_ll), queryParams, true, this)
            }
        }
    }

    private fun bindFilterView() {
        CommonFilterUtil.getInstance().dismissPopup(this, findViewById(R.id.filter_ll))
        refreshFilterTabs()
    }

    //hasFilter = true为有选中,false未选中
    override fun onSubwayFilter(params: MutableMap<String, Any>?) {
        // has_filter is removed before the merge so it is never sent as a query parameter. Here a
        // missing key throws because of the non-null cast.
        val hasFilter = params!!.remove("has_filter") as Boolean
        val subwayTitle = findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro)
        val subwayIcon = findViewById<ImageView>(R.id.iv_house_filter_metro)
        setFilterTabState(hasFilter, subwayTitle, subwayIcon)
        findViewById<LinearLayout>(R.id.house_filter_metro).tag = hasFilter
        // A missing or false refresh value ends the handler after only the tab styling and tag
        // have changed. The query is left untouched and nothing reloads.
        if (!(params["refresh"] as? Boolean)!!) return
        queryParams.putAll(params)
        // Subway and area or distance filters exclude each other. Choosing a station clears area,
        // distance and coordinates and marks the area tab unselected. The empty keyword also
        // removes searchStr and subdistrict_id.
        if (hasFilter) {
            queryParams.remove("area_ids")
            clearDistance()
            queryParams.remove("lon")
            queryParams.remove("lat")
            findViewById<LinearLayout>(R.id.house_filter_area).tag = false
            applySearchKeyword("")
        }
        pageNo = 1
        loadPage(pageNo)
        resetSelection()
    }

    override fun onAreaFilter(params: MutableMap<String, Any>?) {
        // Unlike the other handlers, a missing has_filter here is treated as false.
        val hasAreaFilter = (params!!.remove("has_filter") as Boolean?) ?: false
        val areaTitle = findViewById<MediumBoldTextView>(R.id.tv_house_filter_area)
        val areaIcon = findViewById<ImageView>(R.id.iv_house_filter_area)
        setFilterTabState(hasAreaFilter, areaTitle, areaIcon)
        findViewById<LinearLayout>(R.id.house_filter_area).tag = hasAreaFilter
        if ((params["refresh"] as Boolean?) != true) return
        queryParams.putAll(params)
        // An area choice always drops the subway filter. Then area_ids wins over distance: when
        // both are set, the distance and coordinates are removed.
        queryParams.remove("subway_ids")
        if (StringUtil.isNotEmpty(queryParams["area_ids"] as String?)) {
            clearDistance()
            queryParams.remove("lon")
            queryParams.remove("lat")
        } else if (StringUtil.isNotEmpty(queryParams["distance"] as String?)) {
            queryParams.remove("area_ids")
        }
        findViewById<LinearLayout>(R.id.house_filter_metro).tag = false
        // Passing null clears any keyword and subdistrict_id, so an area or distance choice
        // replaces a text search.
        applySearchKeyword(null)
        queryParams["distance"]?.toString()
        pageNo = 1
        loadPage(pageNo)
        resetSelection()
    }

    override fun onSortFilter(params: MutableMap<String, Any>?) {
        val hasSort = params!!.remove("has_filter") as Boolean
        findViewById<LinearLayout>(R.id.ll_sort).tag = hasSort
        if (!(params["refresh"] as? Boolean)!!) return
        queryParams.putAll(params)
        pageNo = 1
        loadPage(pageNo)
        resetSelection()
    }

    override fun onRentFilter(params: MutableMap<String, Any>?) {
        // A missing start price counts as "0". The rent tab is marked only when a start above "0"
        // or a non-blank end price is set.
        var startPrice = (params!!["start_price"] as String?) ?: "0"
        var endPrice = params["end_price"] as String?
        if (endPrice == null) endPrice = ""
        val hasRentFilter = startPrice != "0" || !endPrice.isBlank()
        val rentTitle = findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent)
        val rentIcon = findViewById<ImageView>(R.id.iv_house_filter_rent)
        setFilterTabState(hasRentFilter, rentTitle, rentIcon)
        if (hasRentFilter) {
            // Label examples: start "1000" with no end gives "1000以上". Start "1000" with end
            // "2000" gives "1000-2000".
            endPrice = if (endPrice.isBlank()) {
                "$startPrice" + "以上"
            } else startPrice + "-" + endPrice
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = endPrice
        } else {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = "租金"
        }
        findViewById<LinearLayout>(R.id.house_filter_rent).tag = hasRentFilter
        if ((params["refresh"] as Boolean?) != true) return
        queryParams.putAll(params)
        pageNo = 1
        loadPage(pageNo)
        resetSelection()
    }

    override fun onMoreFilter(params: MutableMap<String, Any>?) {
        val indBathroom = params?.get("ind_bathroom") as String?
        val hasMoreFilter = params!!.remove("has_filter") as Boolean
        val moreTitle = findViewById<MediumBoldTextView>(R.id.tv_house_filter_more)
        val moreIcon = findViewById<ImageView>(R.id.iv_house_filter_more)
        setFilterTabState(hasMoreFilter, moreTitle, moreIcon)
        findViewById<LinearLayout>(R.id.house_filter_more).tag = hasMoreFilter
        val refresh = (params["refresh"] as? Boolean)!!
        if (!refresh) return
        // refresh is removed here before the merge, so it is not copied into queryParams by this
        // handler.
        params.remove("refresh")
        queryParams.putAll(params)
        pageNo = 1
        loadPage(pageNo)
        resetSelection()
    }

    /**
     * Page 1 is a fresh load and drives the pull-to-refresh spinner and the empty, content or
     * error state. Any other page appends through the adapter's load-more callbacks.
     */
    private fun loadPage(page: Int) {
        if (page == 1) {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        }
        // Every request reuses the shared queryParams map, so P and S replace the previous page
        // values. All filter keys accumulated so far go out with the request.
        queryParams["P"] = page
        queryParams["S"] = pageSize
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .searchHouseList(queryParams).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LoadingObserver<HouseListBean>(this@ShareHouseListActivity) {
                override fun onFailure(bean: CommonResp<HouseListBean>?) {
                    if (page == 1) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing =
                            false
                        loadingHelper.showError()
                    } else {
                        adapterLazy.loadMoreFail()
                    }
                }

                override fun onData(bean: HouseListBean?) {
                    super.onData(bean)
                    if (page == 1) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing =
                            false
                        val count = if (bean?.list != null) bean.list!!.size else 0
                        if (count <= 0) {
                            loadingHelper.onCancel()
                        } else {
                            loadingHelper.showContent()
                        }
                        adapterLazy.setNewData(bean?.list)
                    } else {
                        pageNo = page
                        // On a later page, a null bean or null list returns before
                        // loadMoreComplete and loadMoreEnd are called.
                        if (bean == null) return
                        val list = bean.list ?: return
                        if (list.isNotEmpty()) {
                            adapterLazy.addData(bean.list)
                        }
                        adapterLazy.loadMoreComplete()
                    }
                    val size = if (bean?.list != null) bean.list!!.size else 0
                    // A page shorter than pageSize is taken as the last one. With pageSize 10, a
                    // reply of 7 items stops further load-more calls. An empty or null list counts
                    // as 0 and also ends paging.
                    if (size < pageSize) {
                        adapterLazy.loadMoreEnd()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (page == 1) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
                    } else {
                        // A network error on a later page switches the whole screen to the
                        // network-error state as well as failing the load-more. On page 1 only the
                        // spinner is stopped here.
                        loadingHelper.showError()
                        adapterLazy.loadMoreFail()
                    }
                }
            })
    }

    private fun resetSelection() {
        findViewById<CheckBox>(R.id.cbCheckAll).isChecked = false
        selectedCount = 0
        findViewById<TextView>(R.id.tvNumSelHouse).text = "已选${selectedCount}套房源"
    }

    private fun applyFilterResult(params: Bundle?) {
        // The shared filter helper is reset before the search result is applied, so its popups
        // start from defaults.
        CommonFilterUtil.getInstance().reset()
        queryParams.putAll(BundleUtils.bundleToMap(params))
        // A missing distance defaults to "0". The city coordinates are set first and are only
        // removed again if area or subway ids are present.
        val distance = BundleUtils.getBundleStringExtra(params, "distance", "0")
        applyDistance(distance)
        if (StringUtil.isNotEmpty(BundleUtils.getBundleStringExtra(params, "area_ids", ""))) {
            queryParams["area_ids"] = BundleUtils.getBundleStringExtra(params, "area_ids", "")
            queryParams.remove("subway_ids")
            clearDistance()
            queryParams.remove("lon")
            queryParams.remove("lat")
        }
        // The area tab is marked from the bundle values, not from queryParams. Any non-"0"
        // distance or non-empty area_ids counts.
        findViewById<LinearLayout>(R.id.house_filter_area).tag = ("0" != distance) ||
                StringUtil.isNotEmpty(BundleUtils.getBundleStringExtra(params,
                    "area_ids",
                    ""))
        // Subway runs after area and removes area_ids. If both arrive in the bundle, only
        // subway_ids survives in the query.
        if (StringUtil.isNotEmpty(BundleUtils.getBundleStringExtra(params, "subway_ids", ""))) {
            queryParams["subway_ids"] = BundleUtils.getBundleStringExtra(params, "subway_ids", "")
            queryParams.remove("area_ids")
            clearDistance()
            queryParams.remove("lon")
            queryParams.remove("lat")
        }
        findViewById<LinearLayout>(R.id.house_filter_metro).tag =
            StringUtil.isNotEmpty(BundleUtils.getBundleStringExtra(params, "subway_ids", ""))
        // Rent and more-filter params are rebuilt from the merged queryParams and merged back.
        // Their has_filter values become the tab tags, so a missing key leaves the tag null.
        val rentParams = CommonFilterUtil.getInstance().buildRentParams(queryParams, false)
        findViewById<LinearLayout>(R.id.house_filter_rent).tag = rentParams["has_filter"]
        queryParams.putAll(rentParams)
        if (rentParams.containsKey("has_filter")) {
            if (rentParams["has_filter"] == true) {
                // The rent label shows both bounds with 元, for example start 1000 and end 2000
                // give "1000-2000元".
                val rentText = String.format("%s-%s元",
                    rentParams["start_price"],
                    rentParams["end_price"])
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = rentText
            } else {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = "租金"
            }
        } else {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = "租金"
        }
        queryParams["hire_way"] =
            BundleUtils.getBundleStringExtra(params, "hire_way", "0")
        val moreParams = CommonFilterUtil.getInstance().buildMoreFilterParams(queryParams, false)
        findViewById<LinearLayout>(R.id.house_filter_more).tag = moreParams["has_filter"]
        queryParams.putAll(moreParams)
        if (StringUtil.isNotEmpty(BundleUtils.getBundleStringExtra(params, "subdistrict_id", ""))) {
            queryParams["subdistrict_id"] =
                BundleUtils.getBundleStringExtra(params, "subdistrict_id", "")
        }
        val searchString = BundleUtils.getBundleStringExtra(params, "searchStr", "")
        if (StringUtil.isNotEmpty(searchString)) {
            // A search string containing "title" is parsed as a JSON HouseSearchEntity. The
            // keyword comes from its title.
            if (searchString.contains("title")) {
                val entity: HouseSearchEntity =
                    GsonUtils.getGson().fromJson(searchString, HouseSearchEntity::class.java)
                applySearchKeyword(entity.title)
                // The entity's own coordinates are used only when both are non-empty. Otherwise
                // the city's are used. Both branches return early, so the search box text is not
                // updated.
                if (StringUtil.isNotEmpty(entity.lon) && StringUtil.isNotEmpty(entity.lat)) {
                    queryParams["lon"] = entity.lon
                    queryParams["lat"] = entity.lat
                    refreshFilterTabs()
                    return
                }
                queryParams["lon"] = CityUtils.getLocatedLon()
                queryParams["lat"] = CityUtils.getLocatedLat()
                refreshFilterTabs()
                return
            }
        }
        // A plain search string keeps city coordinates and is shown in the search box. It is not
        // stored as searchStr here beyond what the bundle merge already copied.
        if (!searchString.isNullOrEmpty()) {
            queryParams["lon"] = CityUtils.getLocatedLon()
            queryParams["lat"] = CityUtils.getLocatedLat()
            findViewById<BLTextView>(R.id.etSearh).text = searchString
        }
        refreshFilterTabs()
    }

    private fun clearDistance() {
        queryParams.remove("distance")
        queryParams.remove("lon")
        queryParams.remove("lat")
    }


}
