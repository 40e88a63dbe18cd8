package com.bradevik.elvalio.coremodule.filter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import city.dialog.ThemeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import com.map.view.IconFontView
import com.gardevik.base.R
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.GreenDaoManager
import kotlinx.android.synthetic.main.filter_area_view.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.collection.ArraySet

class AreaFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var pendingCheckedItems: String? = null
    private var loadJob: Job? = null
    private val scope: CoroutineScope = MainScope()
    private val groupAdapter = AreaGroupAdapter()

    /**
     * The stored value is updated before the listener runs, so listeners reading checkedAreas see
     * the new list.
     */
    private fun onCheckedAreasChanged(areas: List<Area>) {
        checkedAreas = areas
        onCheckedAreasChangeListener?.invoke(areas)
    }

    private val areaAdapter = AreaListAdapter(groupAdapter)

    var checkedAreas: List<Area>? = null
        private set

    var onCheckedAreasChangeListener: ((List<Area>) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.filter_area_view, this, true)

        rvAreaGroup.adapter = groupAdapter
        rvArea.adapter = areaAdapter

        areaAdapter.onCheckedChangeListener = ::onCheckedAreasChanged

        groupAdapter.setOnItemClickListener { _, _, position ->
            selectGroup(position)
        }
    }

    fun removeArea(sub: Area) {
        areaAdapter.deselectArea(sub)
    }

    /**
     * The callback runs only once the area list for the group is in place. If the group is
     * unchanged it runs at once. If the group changes to -1 it is never called.
     */
    private fun selectGroup(groupPosition: Int, onSelectGroupFinished: () -> Unit = {}) {
        val groupChanged = groupAdapter.selectPosition(groupPosition)
        if (groupChanged) {
            // Changing group drops the old checks, and listeners hear an empty list before the new
            // list loads.
            onCheckedAreasChanged(listOf())
            if (groupPosition > -1) {
                val item = groupAdapter.getItem(groupPosition)!!
                scope.launch {
                    val newData = withContext(Dispatchers.IO) {
                        // The group is marked checked before the list is built from it.
                        item.checked = true
                        CommonFilterUtil.getInstance().loadAreaListWithAll(
                            emptyMap(),
                            listOf(item)
                        )
                    }
                    if (groupAdapter.getSelectedPosition() != groupPosition) return@launch
                    (rvArea.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    areaAdapter.setNewData(newData)
                    rvArea.visibility = VISIBLE
                    onSelectGroupFinished.invoke()
                }
            }
        } else {
            onSelectGroupFinished.invoke()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Groups are loaded only once; reattaching keeps the data already shown.
        if (groupAdapter.data.isEmpty()) {
            loadAreas()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadJob?.cancel()
    }

    /**
     * Groups may not be loaded yet, so the string is kept and replayed by loadAreas once the group
     * list arrives. An empty string clears the selection.
     */
    fun restoreCheckedAreas(checkedItemsStr: String) {
        if (groupAdapter.data.isEmpty()) {
            pendingCheckedItems = checkedItemsStr
            return
        }
        if (checkedItemsStr.isEmpty()) {
            clearSelection()
        } else {
            // The string is a comma-separated list of area ids. Only the first id is used to find
            // the group, so every id is expected to belong to the same group.
            val itemSet = checkedItemsStr.split(',').toSet()
            val itemId = itemSet.first()
            scope.launch {
                val areaObj = withContext(Dispatchers.IO) {
                    GreenDaoManager.getInstance().obtainArea("id", itemId)
                }
                // A missing area or missing parent clears the selection instead of leaving a stale
                // one.
                val targetArea = if (areaObj == null) {
                    clearSelection()
                    return@launch
                } else if (areaObj.fid == areaObj.city_id) {
                    // 上级即城市，本身就是区域
                    areaObj
                } else {
                    withContext(Dispatchers.IO) {
                        GreenDaoManager.getInstance().obtainArea("id", areaObj.fid)
                    }
                }
                if (targetArea == null) {
                    clearSelection()
                    return@launch
                }
                // If no group matches, this is -1, and selectGroup then deselects the group
                // without loading a list.
                val position = groupAdapter.data.indexOfFirst { item -> targetArea.id == item.id }
                // The checked state is applied only after the new list is set, because setNewData
                // empties checkedPositions.
                selectGroup(position) {
                    applyCheckedState(position, itemSet)
                }
            }
        }
    }

    private fun applyCheckedState(
        groupPosition: Int,
        checkedItems: Set<String>
    ) {
        if (groupPosition <= -1) {
            return
        }
        // Each row whose state differs from the id set is toggled and redrawn, and the fold
        // reports whether any row changed. For example, ids {"3","5"} against checked rows {3} add
        // row 5 and return true.
        val itemChanged = areaAdapter.data.foldIndexed(false) { index, acc, item ->
            val shouldChecked = checkedItems.contains(item.id)
            val isChecked = areaAdapter.checkedPositions.contains(index)
            if (isChecked != shouldChecked) {
                if (shouldChecked) {
                    areaAdapter.checkedPositions.add(index)
                } else {
                    areaAdapter.checkedPositions.remove(index)
                }
                areaAdapter.notifyItemChanged(index, true)
                return@foldIndexed true
            }
            return@foldIndexed acc
        }
        // Listeners are notified only when something changed, and only once.
        if (itemChanged) {
            areaAdapter.notifyCheckedChanged()
            // Position 0 is already at the top, so no scroll is needed.
            if (groupAdapter.getSelectedPosition() > 0) {
                (rvAreaGroup.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    groupAdapter.getSelectedPosition(),
                    0
                )
            }
            // The list scrolls only when exactly one row is checked, so that row is brought to the
            // top.
            if (areaAdapter.checkedPositions.size == 1) {
                (rvArea.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    areaAdapter.checkedPositions.first(),
                    0
                )
            }
        }
    }

    fun clearSelection() {
        areaAdapter.clearChecked()
    }

    private fun loadAreas() {
        // The job is kept so onDetachedFromWindow can cancel the load and its retries.
        loadJob = scope.launch {
            val data = withContext(Dispatchers.IO) {
                CommonFilterUtil.getInstance().loadAreaListWithoutAll(emptyMap())
            }

            if (!data.isNullOrEmpty()) {
                loadingBar.visibility = GONE
                groupAdapter.setNewData(data)

                pendingCheckedItems?.let {
                    restoreCheckedAreas(it)
                    pendingCheckedItems = null
                }
            } else {
                // An empty or null result is retried every second until data arrives.
                delay(1000)
                loadAreas()
            }
        }
    }

    class AreaGroupAdapter : BaseQuickAdapter<Area, BaseViewHolder>(R.layout.level_two_list_item) {
        private var selectedPosition = -1

        override fun convert(helper: BaseViewHolder, item: Area) {
            helper.setText(R.id.level_two_item_tv, item.name)
            val rootTv = helper.getView<TextView>(R.id.level_two_item_tv)
            // Rows are highlighted by adapter position, so the selection follows positions rather
            // than items.
            if (helper.bindingAdapterPosition == selectedPosition) {
                helper.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        android.R.color.white
                    )
                )
                rootTv.setTextColor(ThemeUtils.resolveColor(mContext, R.attr.colorAccent))
            } else {
                helper.itemView.background = null
                rootTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333))
            }
        }

        fun getSelectedPosition() = selectedPosition

        /**
         * Returns false when the position is already selected, which callers use to skip
         * reloading. -1 means no group.
         */
        fun selectPosition(position: Int): Boolean {
            if (selectedPosition == position) {
                return false
            }

            val oldPosition = selectedPosition
            selectedPosition = position
            // Bounds are checked because either position may be -1 or outside the current data.
            if (oldPosition > -1 && oldPosition < itemCount) {
                notifyItemChanged(oldPosition, true)
            }
            if (selectedPosition > -1 && selectedPosition < itemCount) {
                notifyItemChanged(selectedPosition, true)
            }
            return true
        }
    }

    class AreaListAdapter(private val parentAdapter: AreaGroupAdapter) :
        BaseQuickAdapter<Area, BaseViewHolder>(R.layout.item_subway_filter_subway_station) {
        val checkedPositions = ArraySet<Int>()
        var onCheckedChangeListener: ((checkedAreas: List<Area>) -> Unit)? = null

        init {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)!!
                val parent =
                    if (parentAdapter.getSelectedPosition() > -1) {
                        parentAdapter.getItem(parentAdapter.getSelectedPosition())
                    } else {
                        null
                    }

                // The group itself also appears in this list as the "whole area" row. Picking any
                // other row unchecks that row and toggles the picked one.
                if (parent?.id != item.id) {
                    // 选中的是子区域，取消整个区域的选中
                    val toRemoveList = checkedPositions.filter { checkedPosition ->
                        val checkedItem = getItem(checkedPosition)
                        checkedItem?.id == parent?.id
                    }

                    toRemoveList.firstOrNull()?.let {
                        checkedPositions.remove(it)
                        notifyItemChanged(it, true)
                    }

                    if (checkedPositions.contains(position)) {
                        checkedPositions.remove(position)
                    } else {
                        checkedPositions.add(position)
                    }
                } else {
                    // Picking the whole-area row makes it the only checked row, and every
                    // previously checked row is redrawn. It is not toggled off by a second tap.
                    val oldChecked = checkedPositions.toList()
                    checkedPositions.clear()

                    checkedPositions.add(position)
                    oldChecked.forEach {
                        notifyItemChanged(it, true)
                    }
                }
                notifyItemChanged(position, true)
                notifyCheckedChanged()
            }
        }

        fun clearChecked() {
            // A copy is taken before clearing, so the previously checked rows can still be
            // redrawn.
            checkedPositions.toList().let {
                checkedPositions.clear()
                it.forEach {
                    notifyItemChanged(it, true)
                }
            }
            // Listeners always get an empty list, even if nothing was checked.
            onCheckedChangeListener?.invoke(listOf())
        }

        override fun convert(helper: BaseViewHolder, item: Area) {
            helper.setText(R.id.level_three_item_tv, item.name)

            val rootTv = helper.getView<TextView>(R.id.level_three_item_tv)
            val checkedIv = helper.getView<IconFontView>(R.id.level_three_item_check)
            val position = helper.bindingAdapterPosition
            if (checkedPositions.contains(position)) {
                rootTv.setTextColor(ThemeUtils.resolveColor(mContext, R.attr.colorAccent))
                checkedIv.setIconColor(ThemeUtils.resolveColor(mContext, R.attr.colorAccent))
                checkedIv.setIcon(R.string.blt_duihao_gouxuan)
            } else {
                rootTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333))
                checkedIv.setIconColor(ContextCompat.getColor(mContext, R.color.color_CCCCCC))
                checkedIv.setIcon(R.string.blt_danxuan1)
            }
        }

        fun notifyCheckedChanged() {
            // checkedPositions must hold only valid positions for the current data, or the
            // non-null assertion throws.
            val checkedArea = checkedPositions.map { position -> getItem(position)!! }
            onCheckedChangeListener?.invoke(checkedArea)
        }

        fun deselectArea(sub: Area) {
            // The loop stops after the first match, since removing from the set while iterating
            // further would be unsafe.
            for (position in checkedPositions) {
                val item = getItem(position)
                // The match uses Area equality, not position.
                if (item == sub) {
                    checkedPositions.remove(position)
                    notifyItemChanged(position, true)
                    break
                }
            }
            notifyCheckedChanged()
        }

        override fun setNewData(data: MutableList<Area>?) {
            // Positions refer to the old data, so they are cleared before the new data is bound.
            checkedPositions.clear()
            super.setNewData(data)
        }
    }
}
