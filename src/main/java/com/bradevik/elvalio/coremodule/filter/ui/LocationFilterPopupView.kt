package com.bradevik.elvalio.coremodule.filter.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterManager
import app.filter.FilterType
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.widget.BltTextView
import com.map.common.adapter.SelItemAdapter
import com.map.util.LocationProvider
import com.noober.background.view.BLTextView
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.gardevik.base.R
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.Sub

/**
 * 筛选弹层：位置。
 */
@SuppressLint("ViewConstructor")
internal class LocationFilterPopupView(
    context: Context,
    pageName: String,
    isInDialog: Boolean
) : BaseFilterPopupView(context, FilterType.Location, R.layout.filter_popup_location), View.OnClickListener {

    /**
     * Tab index used throughout: 0 metro, 1 area, 2 nearby, 3 company, matching the radio buttons
     * and the views switchTab shows.
     */
    private var currentTab: Int = 0

    private val selAdapter = SelItemAdapter()

    init {
        // In a dialog the content takes the leftover height (height 0, weight 1) so the buttons
        // stay in view.
        if (isInDialog) {
            (findViewById<LinearLayout>(R.id.llFilterContent).layoutParams as LinearLayout.LayoutParams).apply {
                height = 0
                weight = 1.0f
            }
        }
        findViewById<RecyclerView>(R.id.rvSelected).adapter = selAdapter
        // A click on an entry in the selected list unchecks it in its source view; the change
        // listener of that view then refreshes this list.
        selAdapter.setOnItemChildClickListener { _, view, position ->
            val item = selAdapter.getItem(position)
            when (item) {
                is Sub -> {
                    val filterView = findViewById<SubwayFilterView>(R.id.subwayFilterView)
                    filterView.uncheckSub(item)
                }

                is Area -> {
                    val filterView = findViewById<AreaFilterView>(R.id.areaFilterView)
                    filterView.removeArea(item)
                }

                else -> {}
            }
        }

        findViewById<SubwayFilterView>(R.id.subwayFilterView).onCheckedSubsChangeListener = {
            showSelected(subs = it)
        }
        findViewById<AreaFilterView>(R.id.areaFilterView).onCheckedAreasChangeListener = {
            showSelected(areas = it)
        }

        findViewById<RadioGroup>(R.id.rgSelect).apply {
            setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbMetro -> switchTab(0)
                    R.id.rbArea -> switchTab(1)
                    R.id.rbNearby -> switchTab(2)
                    R.id.rbCompany -> switchTab(3)
                }
            }
        }

        findViewById<BltTextView>(R.id.tvClean).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvConfirm).setOnClickListener(this)
        // The find-mate page only offers metro and area, so the nearby and company tabs are
        // hidden.
        if (pageName == "findMateTopicList") {//找搭子页面只需要地铁 和 商圈
            findViewById<View>(R.id.rbNearby).visibility = GONE
            findViewById<View>(R.id.rbCompany).visibility = GONE
        }
    }

    private fun restoreChecked(location: FilterGroupItem?) {
        if (location != null) {
            // Only the first child whose id matches a known key decides the tab; each branch
            // returns, so later children are not looked at here.
            location.childList.forEach { childItem ->
                if (childItem.id == "subway_ids") {
                    // 地铁
                    findViewById<RadioButton>(R.id.rbMetro).apply {
                        this.isChecked = true
                    }
                    findViewById<SubwayFilterView>(R.id.subwayFilterView).applyCheckedItems(childItem.value)
                    return
                } else if (childItem.id == "area_ids") {
                    // 商圈
                    findViewById<RadioButton>(R.id.rbArea).apply {
                        this.isChecked = true
                    }
                    findViewById<AreaFilterView>(R.id.areaFilterView).restoreCheckedAreas(childItem.value)
                    return
                } else if (childItem.id == "distance") {
                    // 附近
                    findViewById<RadioButton>(R.id.rbNearby).apply {
                        this.isChecked = true
                    }

                    val view = findViewById<NearbyFilterView>(R.id.nearbyFilterView)
                    // Passes the whole child list because a nearby filter is stored as several
                    // children (lat, lon, distance) and the view needs the distance among them.
                    view.setCheckedFromFilters(location.childList)
                    return
                } else if (childItem.id == "commute_minute" || childItem.id == "company_distance") {
                    // 公司
                    findViewById<RadioButton>(R.id.rbCompany).apply {
                        this.isChecked = true
                    }
                    val view = findViewById<CompanyFilterView>(R.id.companyFilterView)
                    view.restoreSelection()
                    return
                }
            }
        } else {
            // With no saved location the metro tab is checked, and its selection is applied with
            // an empty value.
            findViewById<RadioButton>(R.id.rbMetro).apply {
                this.isChecked = true
            }
            findViewById<SubwayFilterView>(R.id.subwayFilterView).applyCheckedItems("")
        }
    }

    /**
     * Clears only the tab being shown; selections on the other tabs are kept.
     */
    override fun reset() {
        when (currentTab) {
            0 -> {
                findViewById<SubwayFilterView>(R.id.subwayFilterView).clearStationSelection()
            }

            1 -> {
                val areaFilterView = findViewById<AreaFilterView>(R.id.areaFilterView)
                areaFilterView.clearSelection()
            }

            2 -> {
                findViewById<NearbyFilterView>(R.id.nearbyFilterView).clearSelection()
            }

            3 -> {
                findViewById<CompanyFilterView>(R.id.companyFilterView).reset()
            }
        }
    }

    override fun confirm() {
        // Starts from the checked groups of the other filter types, so confirming here keeps them
        // and only rebuilds the location group.
        val result = ArrayList(othersCheckedGroupItems)
        val category = ArrayList<FilterItem>()
        // Only the visible tab is read, so selections left on a hidden tab are dropped from the
        // result.
        when (currentTab) {
            0 -> {
                val subs = findViewById<SubwayFilterView>(R.id.subwayFilterView).checkedSubs
                if (!subs.isNullOrEmpty()) {
                    val subIds = subs.joinToString(separator = ",") { it.id.toString() }
                    category.add(createFilterItem("subway_ids", subIds, "地铁"))
                }
            }

            1 -> {
                val areas = findViewById<AreaFilterView>(R.id.areaFilterView).checkedAreas
                if (!areas.isNullOrEmpty()) {
                    val areaIds = areas.joinToString(separator = ",") { it.id.toString() }
                    category.add(createFilterItem("area_ids", areaIds, "商圈"))
                }
            }

            2 -> {
                val checked =
                    findViewById<NearbyFilterView>(R.id.nearbyFilterView).checkedItem
                // With no distance chosen nothing is added, and the location group is left out of
                // the result.
                checked?.let {
                    val lon = LocationProvider.longitude
                    val lat = LocationProvider.latitude
                    if (lat.isNullOrEmpty() || lon.isNullOrEmpty()) {
                        ToastUtil.showNormal("获取定位失败,请稍后再试")
                        // Returns before onConfirmListener runs, so the popup reports no result
                        // while the position is unknown.
                        return
                    }
                    val lng = createFilterItem("lon", lon, "经度")
                    val latitude = createFilterItem("lat", lat, "纬度")
                    val distance = createFilterItem("distance", checked.distance, "距离")
                    category.add(latitude)
                    category.add(lng)
                    category.add(distance)
                }
            }

            3 -> {//公司
                val companyView = findViewById<CompanyFilterView>(R.id.companyFilterView)
                // Coordinates are added only when a commute time or distance is set; lon and lat
                // are then expected to be non-null, or the !! throws.
                if (!companyView.commuteMin.isNullOrEmpty() || !companyView.commuteDistance.isNullOrEmpty()
                ) {
                    val lng = createFilterItem("lon", companyView.lon!!, "经度")
                    category.add(lng)
                    val latitude = createFilterItem("lat", companyView.lat!!, "纬度")
                    category.add(latitude)
                    companyView.commuteMin.let {
                        // Commute time wins: when both are set, company_distance is never sent.
                        if (!it.isNullOrEmpty()) {
                            val commuteMinut =
                                createFilterItem("commute_minute", it, "通勤时间")
                            category.add(commuteMinut)
                        } else {
                            companyView.commuteDistance.let {
                                if (!it.isNullOrEmpty()) {
                                    val commuteDistance =
                                        createFilterItem("company_distance", it, "通勤距离")
                                    category.add(commuteDistance)
                                }
                            }
                        }
                    }
                }
            }
        }
        // An empty category means no location group at all, rather than an empty group.
        if (category.isNotEmpty()) {
            result.add(FilterManager.createLocationFilterGroup(category))
        }
        onConfirmListener?.invoke(FilterType.Location, result)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvClean -> {
                reset()
            }

            R.id.tvConfirm -> {
                confirm()
            }

            else -> {}
        }
    }


    override fun setData(originalData: List<FilterGroupItem>, checkedFilterItems: List<FilterGroupItem>) {
        // Cleared first so repeated calls do not pile up groups from an earlier call.
        othersCheckedGroupItems.clear()
        this.originalData = originalData
        var location: FilterGroupItem? = null
        checkedFilterItems.forEach {
            // The group with id "location" is restored into the tabs; every other group is kept so
            // confirm can pass it on unchanged.
            if (it.id == "location") {
                location = it
            } else {
                othersCheckedGroupItems.add(it)
            }
        }
        restoreChecked(location)
    }

    private fun switchTab(tab: Int) {
        // Re-selecting the current tab does nothing, so the selected list is not rebuilt.
        if (currentTab != tab) {
            findViewById<SubwayFilterView>(R.id.subwayFilterView).apply {
                visibility = if (tab == 0) VISIBLE else GONE
            }
            findViewById<AreaFilterView>(R.id.areaFilterView).apply {
                visibility = if (tab == 1) VISIBLE else GONE
            }
            findViewById<NearbyFilterView>(R.id.nearbyFilterView).apply {
                visibility = if (tab == 2) VISIBLE else GONE
            }
            findViewById<CompanyFilterView>(R.id.companyFilterView).apply {
                visibility = if (tab == 3) VISIBLE else GONE
            }
            currentTab = tab

            // The selected list is shown for metro and area only; nearby and company hide it.
            if (tab == 0) {
                val view = findViewById<SubwayFilterView>(R.id.subwayFilterView)
                val result = view.checkedSubs
                showSelected(subs = result ?: emptyList())
            } else if (tab == 1) {
                val view = findViewById<AreaFilterView>(R.id.areaFilterView)
                val result = view.checkedAreas
                showSelected(areas = result ?: emptyList())
            } else {
                showSelected()
            }
        }
    }

    /**
     * Pass subs or areas to show that list; subs wins when both are given, and neither hides the
     * list. An empty list also hides it.
     */
    private fun showSelected(subs: List<Sub>? = null, areas: List<Area>? = null) {
        val tvSel = findViewById<LinearLayout>(R.id.llSel)
        when {
            subs != null -> {
                tvSel.visibility = if (subs.isEmpty()) GONE else VISIBLE
                selAdapter.setNewData(subs)
                findViewById<TextView>(R.id.tvSelNum).text = "已选（" + subs.size + "）"
            }

            areas != null -> {
                tvSel.visibility = if (areas.isEmpty()) GONE else VISIBLE
                selAdapter.setNewData(areas)
                findViewById<TextView>(R.id.tvSelNum).text = "已选（" + areas.size + "）"
            }

            else -> {
                tvSel.visibility = GONE
            }
        }
    }

    /**
     * Null because this popup builds its UI from its own views, not from a filter list.
     */
    override fun getFilterRecyclerView(): RecyclerView? {
        return null
    }

    /**
     * Clears only the current tab, the same as the clear button.
     */
    fun clearCurrentTab() {
        reset()
    }

    private fun createFilterItem(id: String, value: String, name: String): FilterItem {
        return FilterManager.createFilterItem(id, value, name)
    }
}
