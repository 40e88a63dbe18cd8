package com.gardevik.tourists.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.area.selection.AreaSubSelection
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.GreenDaoManager
import com.gardevik.base.greendao.Sub
import com.gardevik.tourists.R
import clue.LocationLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.CityUtils
import app.util2.StringUtil

/**
 * 地区 / 地铁 选择弹窗
 *
 * @param context 上下文，用于 Dialog
 * @param scope   调用方提供的协程作用域
 */
class LocationSelectorDialog(
    context: Context,
    private val scope: CoroutineScope,
) : Dialog(context, R.style.CustomDialog),
    BaseQuickAdapter.OnItemClickListener {

    private var subList: List<Sub>? = null
    private var areaList: List<Area>? = null
    var onSelectedListener: ((String) -> Unit)? = null

    private var currentType = LocationLevel.AREA // 当前是“地区”还是“地铁”
    private val leftAdapter = EditLocationLeftAdapter()
    private val rightAdapter = EditLocationRightAdapter()
    val selectedAreas = ArrayList<Area>()
    val selectedSubs = ArrayList<Sub>()
    private val repository = AreaSubSelection(selectedAreas, selectedSubs)

    private var currentName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        refreshLeftList()

        // ---------------------- 列表预加载 ----------------------
        // 1. 预加载区域数据并刷新左侧列表
        scope.launch {
            val curCityId = CityUtils.getCurrentCityId()
            // Entries with id "11000" are filtered out of the left list, and areaList keeps the
            // filtered list, so switching tabs never brings them back.
            val loadedAreas = repository.loadAreas(curCityId).filter { it.id != "11000" }
            areaList = loadedAreas
            // Loading is asynchronous, so the tab may have changed by now; the left list is only
            // replaced when the area tab is still showing.
            if (currentType == LocationLevel.AREA) {
                leftAdapter.setNewData(loadedAreas)

                // 若已选区域，自动定位到对应父区域
                if (selectedAreas.isNotEmpty()) {
                    val fid = selectedAreas.first().fid
                    val firstArea = withContext(Dispatchers.Default) {
                        GreenDaoManager.getInstance().obtainArea("id", fid)
                    }
                    firstArea?.let { area ->
                        val idx = loadedAreas.indexOfFirst { it.id == area.id }
                        // Passing a null view is fine because onItemClick only uses the adapter
                        // and the position; this opens the right list for the parent of the first
                        // restored area.
                        if (idx >= 0) onItemClick(leftAdapter, null, idx)
                    }
                }
            }
        }

        // 2. 预加载地铁数据并刷新左侧列表
        scope.launch {
            // "0" is passed as the parent id and the result is shown as the top subway level.
            val loadedSubs = repository.loadSubs("0")
            subList = loadedSubs
            // The same tab check as for areas, so a subway load that finishes late never
            // overwrites the area list.
            if (currentType == LocationLevel.SUB) {
                leftAdapter.setNewData(loadedSubs)

                if (selectedSubs.isNotEmpty()) {
                    val fid = selectedSubs.first().fid
                    val firstSub = withContext(Dispatchers.Default) {
                        GreenDaoManager.getInstance().obtainSub("id", fid)
                    }
                    firstSub?.let { sub ->
                        val idx = loadedSubs.indexOfFirst { it.id == sub.id }
                        if (idx >= 0) onItemClick(leftAdapter, null, idx)
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = adapter?.data?.get(position)
        // The right list loads children by the clicked item's id, so an area click gives its
        // sub-areas and a subway click gives its stations; any other item type gives an empty
        // right list.
        scope.launch {
            val rightData = when (data) {
                is Area -> {
                    repository.loadAreas(data.id).also { currentName = data.name.toString() }
                }

                is Sub -> {
                    repository.loadSubs(data.id).also { currentName = data.name.toString() }
                }

                else -> null
            }
            rightAdapter.setNewData(rightData)
            // Only the clicked row stays checked on the left, which marks it as the current
            // parent.
            leftAdapter.data.forEachIndexed { idx, item ->
                if (item is Area) item.checked = idx == position
                else if (item is Sub) item.checked = idx == position
            }
            leftAdapter.notifyDataSetChanged()
            // Equal weights show the right list, which starts hidden at 1:0.
            applyListWeights(2f, 2f)
        }
    }

    private fun clearAreaSelection() {
        // The checked flags are reset before clearing, since the same objects may still be on
        // screen in the right list.
        selectedAreas.forEach { it.checked = false }
        selectedAreas.clear()
    }

    private fun clearSubSelection() {
        selectedSubs.forEach { it.checked = false }
        selectedSubs.clear()
    }

    /**
     * 设置 Dialog 的外观与尺寸
     */
    private fun setupWindow() = apply {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_choice_location2)
        this.window!!.apply {
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            // Masking with FLAG_DIM_BEHIND clears every other flag on the window and keeps only
            // the dim bit if it was already set.
            lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = lp
        }
    }

    private fun initViews() {
        setupWindow()
        findViewById<RadioGroup>(R.id.rg_area_select).run {
            SensorsDataAPI.sharedInstance().ignoreView(this)

            // The tab comes from whichever selection was restored, so restoreSubSelection must be
            // called before show() for the subway tab to open first.
            if (selectedSubs.isNotEmpty()) {
                currentType = LocationLevel.SUB
                check(R.id.rb_sub)
            } else {
                check(R.id.rb_area)
                currentType = LocationLevel.AREA
            }

            // 切换地区或地铁后，更新左侧列表并清空已选
            setOnCheckedChangeListener { group, checkedId: Int ->
                when (checkedId) {
                    R.id.rb_area -> {
                        // The guard skips re-checking the active tab, so its selection is not
                        // cleared by mistake.
                        if (currentType != LocationLevel.AREA) {
                            currentType = LocationLevel.AREA
                            applyListWeights(1f, 0f)
                            areaList?.forEach { it.checked = false }
                            refreshLeftList()
                            // Both selections are cleared on any tab switch because confirming
                            // only reports the current tab's items.
                            clearSubSelection()
                            clearAreaSelection()
                        }

                    }

                    R.id.rb_sub -> {
                        if (currentType != LocationLevel.SUB) {
                            currentType = LocationLevel.SUB
                            applyListWeights(1f, 0f)
                            subList?.forEach { it.checked = false }
                            refreshLeftList()
                            clearSubSelection()
                            clearAreaSelection()
                        }

                    }
                }

                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
            }
        }

        initRecyclerViews()
        applyListWeights(1f, 0f)

        findViewById<TextView>(R.id.tv_clear).also {
            it.text = "清空"
            it.setOnClickListener {
                clearAll()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            confirmSelection()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 初始化左右两侧的列表并绑定数据源
     */
    private fun initRecyclerViews() {
        findViewById<RecyclerView>(R.id.rv_middle).run {
            leftAdapter.bindToRecyclerView(this)
            leftAdapter.onItemClickListener = this@LocationSelectorDialog
        }

        findViewById<RecyclerView>(R.id.rv_right).run {
            rightAdapter.bindToRecyclerView(this)
            rightAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                    handleRightItemClick(adapter, position)
                }
        }
    }

    /**
     * 调整左右两侧列表的权重比例
     */
    private fun applyListWeights(leftWeight: Float, rightWeight: Float) {
        findViewById<RecyclerView>(R.id.rv_middle).also {
            it.layoutParams = LinearLayout.LayoutParams(
                it.layoutParams.width,
                it.layoutParams.height,
                leftWeight
            )
        }

        findViewById<RecyclerView>(R.id.rv_right).also {
            it.layoutParams = LinearLayout.LayoutParams(
                it.layoutParams.width,
                it.layoutParams.height,
                rightWeight
            )
        }
    }

    /**
     * 根据当前类型刷新左侧列表数据
     */
    private fun refreshLeftList() {
        when (currentType) {
            LocationLevel.AREA -> {
                leftAdapter.setNewData(areaList)
            }

            LocationLevel.SUB -> {
                leftAdapter.setNewData(subList)
            }
        }
    }

    /**
     * 恢复上次已选中的区域详情
     */
    fun restoreAreaSelection(areaIds: String) {
        // Area and subway selections are mutually exclusive, so restoring one always drops the
        // other.
        clearSubSelection()
        clearAreaSelection()
        // Empty pieces are skipped, so "" or "1,,2" causes no lookup; ids not found in the
        // database are silently dropped.
        areaIds.split(",")
            .filter { it.isNotEmpty() }
            .forEach {
                val area = GreenDaoManager.getInstance().obtainArea("id", it)
                if (area != null) selectedAreas.add(area)
            }
    }

    /**
     * 恢复上次已选中的地铁详情
     */
    fun restoreSubSelection(subwayIds: String) {
        clearSubSelection()
        clearAreaSelection()
        subwayIds.split(",")
            .filter { it.isNotEmpty() }
            .forEach {
                val sub = GreenDaoManager.getInstance().obtainSub("id", it)
                if (sub != null) selectedSubs.add(sub)
            }
    }

    /**
     * 处理右侧列表的点击事件（选中 / 取消）
     */
    private fun handleRightItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val data = adapter.data[position]
        if (currentType == LocationLevel.AREA && data is Area) {
            // checked is treated as always non-null here, so the !! throws if an item arrives with
            // no flag set.
            val isChecked = data.checked!!
            if (isChecked) {
                selectedAreas.indexOf(data).let { idx ->
                    if (idx >= 0) selectedAreas.removeAt(idx)
                }
            } else {
                // Only additions are capped, so deselecting still works at the limit; this keeps
                // each list at no more than MAX_SELECTION items.
                if (selectedAreas.size >= MAX_SELECTION) {
                    ToastUtil.showError("最多选择5个")
                    // Returning early leaves the checked flag unchanged, so the row does not
                    // appear selected.
                    return
                }
                selectedAreas.add(data)
            }
            data.checked = !isChecked
        } else if (currentType == LocationLevel.SUB && data is Sub) {
            val isChecked = data.checked!!
            if (isChecked) {
                selectedSubs.indexOf(data).let { i ->
                    if (i >= 0) selectedSubs.removeAt(i)
                }
            } else {
                if (selectedSubs.size >= MAX_SELECTION) {
                    ToastUtil.showError("最多选择5个")
                    return
                }
                selectedSubs.add(data)
            }
            data.checked = !isChecked
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 点击清空按钮，移除所有已选数据
     */
    private fun clearAll() {
        clearAreaSelection()
        clearSubSelection()

        // Both adapters are refreshed because clearing only changes the flags on the shared
        // objects.
        leftAdapter.notifyDataSetChanged()
        rightAdapter.notifyDataSetChanged()
    }

    /**
     * 点击确定按钮，处理最终结果并回调
     */
    private fun confirmSelection() = scope.launch {
        // 构造输出字符串
        val data = withContext(Dispatchers.Default) {
            // The parent names are looked up in the database, so building the text runs off the
            // main thread.
            buildSelectedText()
        }
        // An empty builder means nothing was selected for the current tab, so the dialog stays
        // open.
        if (data.isEmpty()) {
            ToastUtil.showError("至少选择一个")
            return@launch
        }

        // buildSelectedText ends every entry with "、", so dropping the last character removes only
        // that trailing separator; two picks give "A-x、B-y".
        val resStr = data.substring(0, data.length - 1)
        onSelectedListener?.invoke(resStr)
        dismiss()
    }

    private fun buildSelectedText(): StringBuilder {
        val temp = StringBuilder()
        if (currentType == LocationLevel.AREA && StringUtil.isNotEmpty(selectedAreas)) {
            selectedAreas.forEach {
                // Each entry is "parent-child"; the lookup by fid is assumed to find a parent,
                // since .name is read on the result without a null check.
                val parName = GreenDaoManager.getInstance().obtainArea("id", it.fid).name
                temp.append("$parName-${it.name}、")
            }
        } else if (currentType == LocationLevel.SUB && StringUtil.isNotEmpty(selectedSubs)) {
            selectedSubs.forEach {
                val parName =
                    GreenDaoManager.getInstance().obtainSub("id", it.fid).name
                temp.append("$parName-${it.name}、")
            }
        }
        return temp
    }

    companion object {
        private const val MAX_SELECTION = 5
    }
}
