package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.home.api.HomeApiService
import binding.HouseForSaleListingBinding
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.config.BaseActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.HouseSearchEntity
import app.density.dp
import filter.FilterChangeListener
import image.applyRoundOutline
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.api.ApiConfig
import app.navigation.SchemeRouter
import utils.BundleUtils
import app.util2.CityUtils
import app.util2.GsonUtils
import app.util2.StringUtil
import app.util2.awaitCommonResp
import org.greenrobot.eventbus.EventBus

class HouseForSaleListingActivity : BaseActivity(), View.OnClickListener, FilterChangeListener {

    private lateinit var binding: HouseForSaleListingBinding

    private var params = mutableMapOf<String, Any>()
    private var pageNum = 1
    private var loadJob: Job? = null

    private val adapter: HouseListAdapter by lazy {
        HouseListAdapter(Glide.with(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HouseForSaleListingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.run {
            rvHouses.adapter = adapter
            btnPublish.edgePadding = 15.dp()

            btnPublish.setOnClickListener(this@HouseForSaleListingActivity)
            evraRenMetro.setOnClickListener(this@HouseForSaleListingActivity)
            evraRenArea.setOnClickListener(this@HouseForSaleListingActivity)
            evraRenHouseType.setOnClickListener(this@HouseForSaleListingActivity)
            evraRenPrice.setOnClickListener(this@HouseForSaleListingActivity)
            llSort.setOnClickListener(this@HouseForSaleListingActivity)
            btnPublish.setOnClickListener(this@HouseForSaleListingActivity)
            tvCityName.setOnClickListener(this@HouseForSaleListingActivity)
            tvSearch.setOnClickListener(this@HouseForSaleListingActivity)

            refreshLayout.setRefreshing(true)
            tvCityName.setText(CityUtils.getCurrentCityName())
            refreshLayout.setOnRefreshListener { onRefreshFirstPage() }
        }

        loadHouseList(1)

        adapter.let {
            it.setOnLoadMoreListener({ onLoadMorePage() }, binding.rvHouses)
            it.setOnItemClickListener(::onHouseItemClick)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 4 is the one used when opening HouseSearchActivity from the search box.
        if (resultCode == Activity.RESULT_OK && 4 == requestCode) {
            applyIntentParams(data?.extras)
            binding.refreshLayout.setRefreshing(true)
            loadHouseList(1)
        }
    }

    private fun applyIntentParams(bundle: Bundle?) {
        // The shared filter state is reset first because this activity rebuilds all of its params
        // from the returned bundle.
        CommonFilterUtil.getInstance().reset()
        // params is replaced, not merged, so any filter chosen earlier that the bundle lacks is
        // dropped.
        params = BundleUtils.bundleToMap(bundle)

        // ========== 区域(area_ids) / 距离(distance) / 地铁(subway_ids) 三选一 ==========
        val distance = BundleUtils.getBundleStringExtra(bundle, "distance", "0")
        params["distance"] = distance
        val areaIds = BundleUtils.getBundleStringExtra(bundle, "area_ids", "")
        if (StringUtil.isNotEmpty(areaIds)) {
            params["area_ids"] = areaIds
            // 清理其他选项
            params.remove("subway_ids")
            params.remove("distance")
            params.remove("lon")
            params.remove("lat")
            // 从关键字提取标题
            val searchStr = params["searchStr"] as String?
            if (!searchStr.isNullOrEmpty()) {
                binding.tvEvraRenArea.text = searchStr
            }
        } else {
            binding.tvEvraRenArea.text = "区域"
        }
        // 区域选择后的UI同步
        binding.evraRenArea.tag = if ("0" != distance || StringUtil.isNotEmpty(areaIds)) {
            true
        } else {
            false
        }
        // This block runs after the area block, so when both ids are present the subway choice
        // wins and area_ids is removed.
        val subwayIds = BundleUtils.getBundleStringExtra(bundle, "subway_ids", "")
        if (StringUtil.isNotEmpty(subwayIds)) {
            params["subway_ids"] = subwayIds
            // 清理其他选项
            params.remove("area_ids")
            params.remove("distance")
            params.remove("lon")
            params.remove("lat")
            // 从关键字提取标题
            val searchStr = params["searchStr"] as String?
            if (!searchStr.isNullOrEmpty()) {
                binding.tvEvraRenMetro.text = searchStr
            }
        } else {
            binding.tvEvraRenMetro.text = "地铁"
        }
        // 地铁选择后的UI同步
        binding.evraRenMetro.tag = StringUtil.isNotEmpty(subwayIds)

        // ========== 租金(start_price / end_price) ==========
        val retMapRent = CommonFilterUtil.getInstance().buildRentParams(params, false)
        binding.evraRenPrice.tag = retMapRent["has_filter"]
        params.putAll(retMapRent)
        // has_filter is checked with containsKey first because casting a missing value to Boolean
        // would throw.
        if (retMapRent.containsKey("has_filter") && retMapRent["has_filter"] as Boolean) {
            binding.tvEvraRenPrice.text = String.format("%s-%s元", retMapRent["start_price"], retMapRent["end_price"])
        } else {
            binding.tvEvraRenPrice.text = "租金"
        }

        // ========== 出租方式(hire_way) ==========
        val hireWay = BundleUtils.getBundleStringExtra(bundle, "hire_way", "0")
        params["hire_way"] = hireWay

        // ========== 筛选(房型) ==========
        val retMap = CommonFilterUtil.getInstance().buildMoreFilterParams(params, false)
        binding.evraRenHouseType.tag = retMap["has_filter"]
        params.putAll(retMap)

        // ========== 关键字(searchStr) / 小区优先 ==========
        val subdistrict = BundleUtils.getBundleStringExtra(bundle, "subdistrict_id", "")
        if (StringUtil.isNotEmpty(subdistrict)) {
            params["subdistrict_id"] = subdistrict
        }
        val searchStr = BundleUtils.getBundleStringExtra(bundle, "searchStr", "")
        // Only a JSON search string with a "title" field is parsed into a search entity; plain
        // keywords fall through to the city centre below.
        if (StringUtil.isNotEmpty(searchStr) && searchStr.contains("title")) {
            val searchEntity: HouseSearchEntity = GsonUtils.getGson().fromJson(
                searchStr, HouseSearchEntityTypeToken().type
            )
            // applySearchKeyword clears the location keys, so the entity's own lon and lat are
            // written back afterwards.
            applySearchKeyword(searchEntity.title)
            if (StringUtil.isNotEmpty(searchEntity.lon) && StringUtil.isNotEmpty(searchEntity.lat)
            ) {
                params["lon"] = searchEntity.lon
                params["lat"] = searchEntity.lat
            }
            updateFilterHighlights()
            // Returning here skips the city-centre coordinates, which apply only to plain
            // keywords.
            return
        }
        if (!searchStr.isNullOrEmpty()) {
            // A plain keyword search is centred on the current city's coordinates.
            params["lon"] = CityUtils.getCityLon()
            params["lat"] = CityUtils.getCityLat()
        }
        updateFilterHighlights()
    }

    // 加载房源列表，page 页码
    private fun loadHouseList(page: Int) {
        // Only the newest request may update the list: cancelling the previous job keeps a slow
        // earlier page from landing after a refresh or a filter change.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // This copy is taken before the paging keys are written and is never sent; the request
            // below goes out with the live params map.
            val paramMap: MutableMap<String, Any> = LinkedHashMap()
            paramMap.putAll(params)
            // "refresh" and "has_filter" come from the filter callbacks merged into params, so
            // they are dropped here rather than sent as query values.
            params.remove("refresh")
            params.remove("has_filter")
            params["is_sale"] = 1
            // Page numbers start at 1 and each page holds 20 rows, so page 3 covers rows 41 to 60.
            params["P"] = page
            params["S"] = 20
            val resp = ApiConfig.getApiRetrofit()
                .create(HomeApiService::class.java)
                .loadHouseList(params)
                .awaitCommonResp()
            binding.refreshLayout.setRefreshing(false)
            when (resp.code) {
                0 -> {
                    val list = (resp.result as HouseListBean?)?.list ?: emptyList()
                    if (page == 1) {
                        adapter.setNewData(list)
                        // The empty view is set only once, on a first page with no rows; later
                        // refreshes reuse the view already attached.
                        if (list.isEmpty() && adapter.emptyView == null) {
                            adapter.setEmptyView(R.layout.empty_view, binding.rvHouses)
                        }
                    } else {
                        adapter.run {
                            addData(list)
                            loadMoreComplete()
                            // An empty later page ends paging; a non-empty one leaves load-more
                            // open even if it holds fewer than 20 rows.
                            if (list.isEmpty()) loadMoreEnd()
                        }
                    }
                    // pageNum moves forward only after a successful response, so a failed
                    // load-more retries the same page number next time.
                    pageNum = page
                }

                else -> if (page == 1) {
                    ToastUtil.showNormal(resp.msg)
                } else {
                    adapter.loadMoreFail()
                }
            }
        }
    }

    private fun onRefreshFirstPage() {
        loadHouseList(1)
    }

    private fun onLoadMorePage() {
        loadHouseList(pageNum + 1)
    }

    private fun onHouseItemClick(houseListAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Users who are not logged in do not get the detail screen.
        if (StringUtil.isLogin(this)) {
            // A position past the end of the data gives null, and the click is then ignored.
            val bean = adapter.getItem(position) ?: return
            val intent = Intent(this, HouseForSaleDetailActivity::class.java)
            intent.putExtra("house_id", bean.house_id)
            startActivity(intent)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.house_filter_metro -> {
                // When a popup is already open, the highlights are reset instead of marking this
                // button active; the util call below then opens or closes the popup.
                val subwayPopupShown = CommonFilterUtil.subwayPopupShown
                if (!subwayPopupShown) {
                    showFilterBar()
                    setFilterActive(binding.tvEvraRenMetro, binding.ivEvraRenMetro)
                } else {
                    updateFilterHighlights()
                }
                CommonFilterUtil.getInstance()
                    .showSubwayFilterPopup(this, binding.flEvraRen, params, this)
            }

            R.id.house_filter_area -> {
                val areaPopupShown = CommonFilterUtil.areaPopupShown
                if (!areaPopupShown) {
                    showFilterBar()
                    setFilterActive(binding.tvEvraRenArea, binding.ivEvraRenArea)
                } else {
                    updateFilterHighlights()
                }
                CommonFilterUtil.getInstance()
                    .showMultiAreaFilter(this, binding.flEvraRen, params, this)
            }

            R.id.house_filter_house_type -> {
                val morePopupShown = CommonFilterUtil.morePopupShown
                if (!morePopupShown) {
                    showFilterBar()
                    setFilterActive(binding.tvEvraRenHouseType, binding.ivEvraRenHouseType)
                } else {
                    updateFilterHighlights()
                }
                CommonFilterUtil.getInstance()
                    .showMoreFilterPopup(this, binding.flEvraRen, params, true, this)
            }

            R.id.house_filter_price -> {
                val rentPopupShown = CommonFilterUtil.rentPopupShown
                if (!rentPopupShown) {
                    showFilterBar()
                    setFilterActive(binding.tvEvraRenPrice, binding.ivEvraRenPrice)
                } else {
                    updateFilterHighlights()
                }
                CommonFilterUtil.getInstance()
                    .showRentPopup(this, binding.flEvraRen, params, false, this)
            }

            R.id.ll_sort -> {
                val sortPopupShown = CommonFilterUtil.sortPopupShown
                if (!sortPopupShown) {
                    showFilterBar()
                }
                CommonFilterUtil.getInstance()
                    .showSortPopup(this, binding.flEvraRen, params, true, this)
            }

            R.id.btn_publish -> SchemeRouter.getInstance(
            ).openUrl(
                this,
                "exampleapp://startApp/OARApplicationBaseModule/" +
                    "openWXMiniProgram?miniProgramUserName=gh_placeholder&miniProgramPath=" +
                    "pages%2Findex%2Findex%3Ffrom%3Dsellhouse"
            )

            R.id.tvCityName -> {
                BltBottomChoiceDialog().apply {
                    setItems(listOf("上海", "杭州"))
                    // Index 0 maps to city id "1" and any other index to "530", matching the two
                    // labels above.
                    setOnItemClickListener { _, index ->
                        binding.tvCityName.text = if (index == 0) "上海" else "杭州"
                        CityUtils.setCurrentCityId(if (index == 0) "1" else "530")
                        // Both events are posted before the reload so listeners elsewhere see the
                        // new city together with this list.
                        EventBus.getDefault().post(CommonBean("refresh_auth_status", "1"))
                        EventBus.getDefault().post(CommonBean("city_change", "1"))
                        binding.refreshLayout.setRefreshing(true)
                        loadHouseList(1)
                        dismissSafely()
                    }
                }.showDialog(supportFragmentManager)
            }

            R.id.tvSearch -> {
                startActivityForResult(
                    Intent(this, HouseSearchActivity::class.java), 4
                )
            }

            else -> {}
        }
    }

    fun showFilterBar() {
        CommonFilterUtil.getInstance().dismissPopup(this, binding.flEvraRen)
        updateFilterHighlights()
    }

    private fun updateFilterHighlights() {
        // The tag holds a Boolean or null; null means never set and is treated as not highlighted.
        if (binding.evraRenMetro.tag != null && binding.evraRenMetro.tag as Boolean) {
            setFilterHighlight(true, binding.tvEvraRenMetro, binding.ivEvraRenMetro)
        } else {
            setFilterHighlight(false, binding.tvEvraRenMetro, binding.ivEvraRenMetro)
        }
        if (binding.evraRenArea.tag != null && binding.evraRenArea.tag as Boolean) {
            setFilterHighlight(true, binding.tvEvraRenArea, binding.ivEvraRenArea)
        } else {
            setFilterHighlight(false, binding.tvEvraRenArea, binding.ivEvraRenArea)
        }
        if (binding.evraRenPrice.tag != null && binding.evraRenPrice.tag as Boolean) {
            setFilterHighlight(true, binding.tvEvraRenPrice, binding.ivEvraRenPrice)
        } else {
            setFilterHighlight(false, binding.tvEvraRenPrice, binding.ivEvraRenPrice)
        }
        if (binding.evraRenHouseType.tag != null && binding.evraRenHouseType.tag as Boolean) {
            setFilterHighlight(true, binding.tvEvraRenHouseType, binding.ivEvraRenHouseType)
        } else {
            setFilterHighlight(false, binding.tvEvraRenHouseType, binding.ivEvraRenHouseType)
        }
    }

    fun setFilterHighlight(highlight: Boolean, tv: TextView?, iv: ImageView) {
        if (highlight) {
            tv?.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
            iv.setImageResource(R.drawable.ic_down_red)
        } else {
            tv?.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            iv.setImageResource(R.drawable.ic_down)
        }
    }

    /**
     * An active button uses the highlight colour with an up arrow, showing that its popup is open.
     */
    fun setFilterActive(tv: TextView?, iv: ImageView) {
        tv?.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
        iv.setImageResource(R.drawable.ic_up)
    }

    private fun applySearchKeyword(keyword: String?) {
        // A non-empty keyword replaces every location filter; an empty one also clears the
        // subdistrict, so a stale community id does not narrow the next load.
        if (StringUtil.isNotEmpty(keyword)) {
            binding.tvSearch.text = keyword
            params["searchStr"] = keyword!!
            params.remove("lon")
            params.remove("lat")
            params.remove("area_ids")
            params.remove("subway_ids")
            params.remove("distance")
        } else {
            binding.tvSearch.text = ""
            params.remove("searchStr")
            params.remove("subdistrict_id")
        }
        updateFilterHighlights()
    }

    class HouseListAdapter(val requestManager: RequestManager) : BaseQuickAdapter<HouseResBean, BaseViewHolder>(
        R.layout.item_house_for_sale_listing
    ) {

        override fun convert(helper: BaseViewHolder, item: HouseResBean) {
            val ivCover: ImageView = helper.getView(R.id.ivCover)
            // The loading picture is passed to both chained calls, so it shows while the cover
            // loads and again if the load fails.
            requestManager.load(item.house_main_image).placeholder(R.mipmap.loadingpic)
                .error(R.mipmap.loadingpic).into(ivCover)
            helper.setText(R.id.tvTitle, item.sale_info?.sale_house_title)
                .setText(R.id.tvSubdistrictName, item.subdistrict_name)
                .setText(R.id.tvHouseDesc, item.house_desc)
            // Prices come from sale_info; a row without it shows empty price text.
            helper.setText(R.id.tvTotalPrice, item.sale_info?.total_price)
                .setText(R.id.tvUnitPrice, item.sale_info?.unit_price)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            return super.onCreateDefViewHolder(parent, viewType).apply {
                // Rounding is applied once when the holder is created, not in convert, so recycled
                // rows do not repeat it.
                getView<View>(R.id.ivCover).applyRoundOutline(4.dp())
            }
        }

    }

    override fun onSubwayFilter(map: MutableMap<String, Any>?) {
        // The listener must pass a map with a Boolean "has_filter" and "refresh"; a null map or a
        // missing key throws here.
        val hasFilter = map!!.remove("has_filter") as Boolean
        setFilterHighlight(hasFilter, binding.tvEvraRenMetro, binding.ivEvraRenMetro)
        binding.evraRenMetro.tag = hasFilter
        // "refresh" false means the popup only changed its selection, so the highlight is updated
        // but nothing is loaded.
        if ((map["refresh"] as? Boolean)!!) {
            params.putAll(map)
            // A subway choice clears area, distance and keyword, because the server accepts only
            // one of these location modes.
            if (hasFilter) {
                params.remove("area_ids")
                params.remove("distance")
                params.remove("lon")
                params.remove("lat")
                binding.evraRenArea.tag = false
                applySearchKeyword("")
            }
            // check_str holds exactly two comma-separated parts when a single choice applies, and
            // the first part becomes the label; any other shape restores the default title.
            val list = (map["check_str"] as String?)?.split(",")
            if (list?.size == 2) {
                binding.tvEvraRenMetro.text = list[0]
            } else {
                binding.tvEvraRenMetro.text = "地铁"
            }
            // check_str is removed only after it has been merged into params, so it is still sent
            // with the request.
            map.remove("check_str")
            binding.refreshLayout.setRefreshing(true)
            loadHouseList(1)
        }
    }

    override fun onAreaFilter(map: MutableMap<String, Any>?) {
        val hasFilter = map!!.remove("has_filter") as Boolean
        setFilterHighlight(hasFilter, binding.tvEvraRenArea, binding.ivEvraRenArea)
        binding.evraRenArea.tag = hasFilter
        if ((map["refresh"] as? Boolean)!!) {
            params.putAll(map)
            // An area choice always drops subway_ids, and area_ids take priority over distance
            // when both are present.
            params.remove("subway_ids")
            if (StringUtil.isNotEmpty(params["area_ids"] as String?)) {
                params.remove("distance")
                params.remove("lon")
                params.remove("lat")
            } else if (StringUtil.isNotEmpty(params["distance"] as String?)) {
                params.remove("area_ids")
            }
            binding.evraRenMetro.tag = false
            applySearchKeyword("")
            val list = (map["check_str"] as String?)?.split(",")
            if (list?.size == 2) {
                binding.tvEvraRenArea.text = list[0]
            } else {
                binding.tvEvraRenArea.text = "区域"
            }
            map.remove("check_str")
            binding.refreshLayout.setRefreshing(true)
            loadHouseList(1)
        }
    }

    override fun onMoreFilter(map: MutableMap<String, Any>?) {
        val list = (map?.get("check_str") as String?)?.split(",")
        if (list?.size == 2) {
            binding.tvEvraRenHouseType.text = list[0]
        } else {
            binding.tvEvraRenHouseType.text = "筛选"
        }
        map?.remove("check_str")
        val hasFilter = map!!.remove("has_filter") as Boolean
        setFilterHighlight(hasFilter, binding.tvEvraRenHouseType, binding.ivEvraRenHouseType)
        binding.evraRenHouseType.tag = hasFilter
        if ((map["refresh"] as? Boolean)!!) {
            // "refresh" is removed from the map before merging here, unlike the other callbacks;
            // loadHouseList also strips it from params.
            map.remove("refresh")
            params.putAll(map)
            binding.refreshLayout.setRefreshing(true)
            loadHouseList(1)
        }
    }

    override fun onRentFilter(filter: MutableMap<String, Any>?) {
        val map = filter!!
        var startPrice = map["start_price"] as String?
        var endPrice = map["end_price"] as String?
        if (startPrice == null) startPrice = "0"
        if (endPrice == null) endPrice = ""
        val isDefaultStart = "0" == startPrice
        val isEmptyEnd = endPrice.isBlank()
        if (isDefaultStart && isEmptyEnd) {
            setFilterHighlight(false, binding.tvEvraRenPrice, binding.ivEvraRenPrice)
            binding.tvEvraRenPrice.text = "租金"
        } else {
            setFilterHighlight(true, binding.tvEvraRenPrice, binding.ivEvraRenPrice)
            if (isEmptyEnd) {
                binding.tvEvraRenPrice.text = "${startPrice}以上"
            } else {
                binding.tvEvraRenPrice.text = "${startPrice}-${endPrice}"
            }
        }
        // This tag matches the highlight set above, so updateFilterHighlights keeps the same state
        // later.
        binding.evraRenPrice.tag = !isDefaultStart || !isEmptyEnd
        if (!(map["refresh"] as? Boolean)!!) return
        params.putAll(map)
        binding.refreshLayout.setRefreshing(true)
        loadHouseList(1)
    }

    override fun onSortFilter(map: MutableMap<String, Any>?) {
        val hasFilter = map!!.remove("has_filter") as Boolean
        // The sort tag is stored but updateFilterHighlights never reads it, so the sort button has
        // no highlight.
        binding.llSort.tag = hasFilter
        if (!(map["refresh"] as? Boolean)!!) return
        params.putAll(map)
        binding.refreshLayout.setRefreshing(true)
        loadHouseList(1)
    }

}
