package com.gardevik.base.filter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.area.AreaFilterHelper
import filter.FilterChangeListener
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.R
import com.gardevik.base.greendao.Area
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import kotlinx.android.synthetic.main.view_filter_area.view.*
import permission.PermissionHelper

/**
 * @description 区域筛选view
 */
class AreaFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var filterParams: MutableMap<String, Any>? = null
    private val selectedParams: MutableMap<String, Any> = mutableMapOf()
    var listener: FilterChangeListener? = null
    var single = false

    //区域
    private val levelTwoAdapter by lazy { LevelTwoAreaAdapter() }

    //子区域
    private val levelThreeAdapter by lazy { LevelThreeAreaAdapter() }
    var dismissHandler: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_filter_area, this)
        //点击空白区域，fliterView消失
        setOnClickListener {
            // Tapping the blank area leaves the current params unchanged and only reports them
            // with refresh=false, so the listener can close the panel without reloading.
            filterParams?.put("has_filter", hasFilter(filterParams ?: emptyMap()))
            filterParams?.put("refresh", false)
            listener?.onFilterChanged(filterParams)
            dismissHandler?.invoke()
        }
        rv_level_two.adapter = levelTwoAdapter
        rv_level_three.adapter = levelThreeAdapter
        rv_level_three.visibility = View.VISIBLE
        rv_level_two.isNestedScrollingEnabled = false
        rv_level_three.isNestedScrollingEnabled = false
        filter_clean.setOnClickListener(this)
        filter_sure.setOnClickListener(this)
        levelTwoAdapter.setOnItemClickListener { _, _, position ->
            onLevelTwoSelected(position, selectedParams)
        }
        levelThreeAdapter.setOnItemClickListener { _, _, position ->
            onLevelThreeSelected(position, selectedParams)
        }
    }

    @SuppressLint("CheckResult")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.filter_clean -> {
                // Clearing the selection restores the default "0" distance, matching the state
                // setFilterParams builds when nothing is selected.
                selectedParams.remove("area_ids")
                selectedParams["distance"] = "0"
                refreshAdapters()
            }

            R.id.filter_sure -> {
                // The helper merges the working selection into the outer params, then only the
                // keys for the active mode are kept: "附近" keeps distance, other areas keep
                // area_ids, and subway_ids is always dropped.
                @Suppress("UNCHECKED_CAST") val params = AreaFilterHelper.applyFilterParams(filterParams as MutableMap<String, Any?>?, selectedParams as MutableMap<String, Any?>) as MutableMap<String, Any>
                val checkedLevelTwoArea = levelTwoAdapter.getCheckedArea()
                val needLocation = checkedLevelTwoArea?.name == "附近"
                if (checkedLevelTwoArea != null) {
                    if (checkedLevelTwoArea.name == "附近") {
                        params.remove("area_ids")
                        params.remove("subway_ids")
                    } else {
                        params.remove("distance")
                        params.remove("subway_ids")
                    }
                }
                // hasFilter is read from selectedParams, not the merged params, so it reflects
                // only the area and distance choices made in this view.
                val hasFilter = hasFilter(selectedParams)
                val activity = context.findActivity() as FragmentActivity
                // Location permission is only required when the checked level-two area is "附近";
                // any other selection applies the filter at once.
                if (!needLocation || PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    params["has_filter"] = hasFilter
                    params["refresh"] = true
                    listener?.onFilterChanged(params)
                    dismissHandler?.invoke()
                } else {
                    val messageDialog = BltMessageDialog()
                    messageDialog.setStyle(2)
                    messageDialog.setMessage("用于为你推荐周围好房源，以提升浏览体验，不授权该权限不影响app正常使用")
                    messageDialog.setSelectListener { _, position ->
                        if (position == BltMessageDialog.CLICK_CONFIRM) {
                            PermissionHelper.with(context)
                                .permissions(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                                .callback { _, granted ->
                                    if (granted) {
                                        params["has_filter"] = hasFilter
                                        params["refresh"] = true
                                        listener?.onFilterChanged(params)
                                        dismissHandler?.invoke()
                                    } else {
                                        ToastUtil.showNormal("该功能需要授权定位后才可使用")
                                    }
                                }
                        }
                        messageDialog.dismissSafely()
                    }
                    messageDialog.showDialog(activity.supportFragmentManager)
                }
            }
        }
    }

    /**
     * A null argument becomes an empty ArrayMap, so later code can use filterParams!! safely. With
     * no area_ids and no distance, distance "0" is selected as the default.
     */
    fun setFilterParams(params: MutableMap<String, Any>?) {
        filterParams = params ?: ArrayMap()
        selectedParams.clear()
        val areaIds = filterParams!!["area_ids"] as String?
        val distance = filterParams!!["distance"] as String?
        if (!areaIds.isNullOrEmpty()) {
            selectedParams["area_ids"] = areaIds
        }
        if (!distance.isNullOrEmpty()) {
            selectedParams["distance"] = distance
        }
        if (areaIds.isNullOrEmpty() && distance.isNullOrEmpty()) {
            selectedParams["distance"] = "0"
        }
        refreshAdapters()
    }

    private fun refreshAdapters() {
        val levelTwoAreas = AreaFilterHelper.filterAreasByParams(selectedParams as MutableMap<String, Any?>)
        levelTwoAdapter.setNewData(levelTwoAreas)
        val levelThreeAreas = AreaFilterHelper.buildCheckedAreas(selectedParams, levelTwoAreas)
        levelThreeAdapter.setNewData(levelThreeAreas)
    }

    private fun onLevelTwoSelected(position: Int, params: MutableMap<String, Any>) {
        val levelTwoAreas = levelTwoAdapter.data
        levelTwoAreas.forEachIndexed { index, area ->
            if (index == position && !area.checked) {
                area.checked = true
                val checkedAreas = AreaFilterHelper.buildCheckedAreas(params, listOf(area))
                levelThreeAdapter.setNewData(checkedAreas)
            }
            area.checked = index == position
        }
        levelTwoAdapter.notifyDataSetChanged()
    }

    private fun onLevelThreeSelected(position: Int, params: MutableMap<String, Any>) {
        val checkedLevelTwoArea = AreaFilterHelper.findCheckedArea(levelTwoAdapter.data) ?: return
        val levelThreeAreas = levelThreeAdapter.data
        if (AreaFilterHelper.isNearbyArea(checkedLevelTwoArea)) {
            selectDistance(params, levelThreeAreas, position)
        } else {
            // In single mode, position 0 of the sub-list is ignored and cannot be toggled.
            if (single && position == 0) return
            params.remove("distance")
            val item = levelThreeAreas[position]
            CommonFilterUtil.getInstance().selectedArea = item
            // An item whose id equals its fid stands for the whole parent area; it clears its
            // siblings and sets area_ids to its own id alone.
            if (item.id == item.fid) {
                selectArea(item, params, levelThreeAreas)
            } else if (single) {
                if (toggleAreaSingleSelect(params, checkedLevelTwoArea, levelThreeAreas, item, position)) return
            } else {
                if (toggleAreaInMultiSelect(params, checkedLevelTwoArea, levelThreeAreas, item, position)) return
            }
        }
        levelThreeAdapter.notifyDataSetChanged()
    }

    private fun selectArea(item: Area, params: MutableMap<String, Any>, levelThreeAreas: List<Area>) {
        if (item.checked) {
            item.checked = false
            params.remove("area_ids")
        } else {
            levelThreeAreas.forEach {
                it.checked = false
            }
            item.checked = true
            params["area_ids"] = item.id
        }
    }

    /**
     * @param params 整个筛选弹窗的参数
     */
    private fun selectDistance(
        params: MutableMap<String, Any>,
        levelThreeAreas: List<Area>,
        position: Int
    ) {
        // Distance and area_ids exclude each other: picking a distance drops any area ids, and the
        // row position maps to both the value and the name.
        params.remove("area_ids")
        levelThreeAreas.forEachIndexed { index, area ->
            area.checked = index == position
        }
        params["distance"] = AreaFilterHelper.getDistanceValue(position)
        params["distance_name"] = AreaFilterHelper.getDistanceName(position)
    }

    /**
     * Walks the ContextWrapper chain to find the hosting Activity, and returns null if the chain
     * ends without one.
     */
    private fun Context.findActivity(): Activity? {
        var current = this
        while (true) {
            if (current is Activity) return current
            if (current !is ContextWrapper) return null
            current = current.baseContext
        }
    }

    private fun hasFilter(params: Map<String, Any>): Boolean {
        val areaIds = params["area_ids"] as String?
        val distance = (params["distance"] as String?)?.takeIf { it.isNotEmpty() } ?: "0"
        return (areaIds != null && areaIds.isNotBlank()) || "0" != distance
    }

    private fun clearCheckedAreas(params: MutableMap<String, Any>) {
        levelTwoAdapter.data.forEach {
            AreaFilterHelper.buildCheckedAreas(params, listOf(it)).forEach { level ->
                level.checked = false
            }
        }
    }

    private fun toggleAreaInMultiSelect(
        params: MutableMap<String, Any>,
        checkedLevelTwoArea: Area,
        levelThreeAreas: List<Area>,
        item: Area,
        position: Int
    ): Boolean {
        val areaIdsText = params["area_ids"] as String? ?: ""
        val areaIds = if (areaIdsText.isBlank()) {
            mutableListOf()
        } else {
            areaIdsText.split(",").toMutableList()
        }
        // A single id that is a level-two area means the whole parent was chosen, so it is cleared
        // before individual sub-areas are added. If it belongs to the current parent, row 0 is
        // unchecked too.
        if (areaIds.size == 1 && hasLevelTwoArea(areaIds[0])) {
            if (areaIds[0] == checkedLevelTwoArea.id) {
                levelThreeAreas[0].checked = false
            }
            areaIds.clear()
        }

        if (item.checked) {
            item.checked = false
            areaIds.remove(levelThreeAreas[position].id)
            params["area_ids"] = AreaFilterHelper.joinAreaIds(areaIds)
        } else if (areaIds.size >= 5) {
            ToastUtil.showError("最多只能选择5个区域哦~")
            return true
        } else {
            levelThreeAreas[position].checked = true
            areaIds.add(levelThreeAreas[position].id)
            params["area_ids"] = AreaFilterHelper.joinAreaIds(areaIds)
        }
        return false
    }

    private fun toggleAreaSingleSelect(
        params: MutableMap<String, Any>,
        checkedLevelTwoArea: Area,
        levelThreeAreas: List<Area>,
        item: Area,
        position: Int
    ): Boolean {
        val areaIdsText = params["area_ids"] as String? ?: ""
        val areaIds = if (areaIdsText.isBlank()) {
            mutableListOf()
        } else {
            areaIdsText.split(",").toMutableList()
        }

        if (item.checked) {
            item.checked = false
            areaIds.remove(levelThreeAreas[position].id)
            params["area_ids"] = AreaFilterHelper.joinAreaIds(areaIds)
        } else {
            // Single select clears the checks in every level-two group, not just this list, so
            // only one sub-area stays checked across all groups.
            clearCheckedAreas(selectedParams)
            areaIds.clear()
            levelThreeAreas[position].checked = true
            areaIds.add(levelThreeAreas[position].id)
            params["area_ids"] = AreaFilterHelper.joinAreaIds(areaIds)
        }
        return false
    }

    private fun hasLevelTwoArea(areaId: String): Boolean {
        return levelTwoAdapter.data.any { it.id == areaId }
    }
}
