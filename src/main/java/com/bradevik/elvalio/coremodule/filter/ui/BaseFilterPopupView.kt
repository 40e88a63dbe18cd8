package com.bradevik.elvalio.coremodule.filter.ui

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.map.util.FilterParentLayout
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import app.filter.FilterType

/**
 * 筛选弹层基类，负责选中状态管理、互斥处理与适配器数据刷新。
 */
abstract class BaseFilterPopupView(
    context: Context,
    private val filterType: FilterType,
    @LayoutRes private val layoutId: Int
) : FilterParentLayout(context) {

    // ═══════════════════════════════════════════════════════════════
    // 公共状态字段
    // ═══════════════════════════════════════════════════════════════

    private lateinit var filterAdapter: BaseQuickAdapter<FilterGroupItem, BaseViewHolder>
    var originalData: List<FilterGroupItem>? = null
    var onConfirmListener: ((filterType: FilterType, result: List<FilterGroupItem>) -> Unit)? = null
    private val itemSelectCallback: (FilterGroupItem, FilterItem) -> Unit = { parentItemData, childItemData ->
        dispatchItemChecked(parentItemData, childItemData)
    }

    private val checkedItemIds = ArraySet<String>()
    private val checkedItemIdsByParent = ArrayMap<String, ArraySet<String>>()

    // 不属于本弹层的已选项所带来的互斥 id
    private val carriedItemIds = ArraySet<String>()

    // 不属于本弹层的已选分组，确认时原样带回
    val othersCheckedGroupItems = mutableListOf<FilterGroupItem>()

    var filterAdapterFactory: FilterAdapterFactory = DefaultFilterAdapterFactory()

    // ═══════════════════════════════════════════════════════════════
    // Init
    // ═══════════════════════════════════════════════════════════════

    init {
        View.inflate(context, layoutId, this)
    }

    open fun reset() {
        checkedItemIds.clear()
        checkedItemIdsByParent.clear()
        clearRentCustom()
        // After clearing, only not-cancelable groups get their default back. carriedItemIds and
        // the groups from other popups are kept.
        checkDefaultItems(originalData.orEmpty())
        updateAdapter(null)
    }

    open fun confirm() {
        val resultItems = mutableListOf<FilterGroupItem>()

        for (parentItem in filterAdapter.data) {
            // Groups are read from the adapter data, so groups hidden by a mutex are never
            // returned.
            val checkedItemIds = checkedItemIdsByParent[parentItem.id]
            if (checkedItemIds.isNullOrEmpty()) continue
            val resultChildList = mutableListOf<FilterItem>()
            for (item in parentItem.childList) {
                if (checkedItemIds.contains(item.id)) {
                    resultChildList += item
                }
            }
            // The copy holds only the checked children, in the group's original order.
            val resultGroupItem = parentItem.copy(childList = resultChildList)
            resultItems += resultGroupItem
        }

        // Groups from other popups come after this popup's groups.
        resultItems += othersCheckedGroupItems

        onConfirmListener?.invoke(filterType, resultItems)
    }

    open fun setData(originalData: List<FilterGroupItem>, checkedFilterItems: List<FilterGroupItem>) {
        // A new adapter is created on every call. reset, confirm and clearRentCustom read the
        // lateinit filterAdapter, so setData must run before any of them.
        filterAdapter = filterAdapterFactory.createAdapter(itemSelectCallback)
        getFilterRecyclerView()?.isNestedScrollingEnabled = false
        getFilterRecyclerView()?.adapter = filterAdapter
        this.originalData = originalData

        checkedItemIds.clear()
        checkedItemIdsByParent.clear()
        carriedItemIds.clear()
        othersCheckedGroupItems.clear()

        for (item in checkedFilterItems) {
            // A checked group is matched to this popup by group id. Groups that don't match are
            // kept aside and handed back unchanged by confirm.
            val originalItem = originalData.firstOrNull { it.id == item.id }
            if (originalItem != null) {
                for (child in item.childList) {
                    checkItem(originalItem.id, child.id)
                    // The typed custom rent value is copied onto this popup's own rent_custom
                    // item, so the input shows it again.
                    if (child.id == "rent_custom") {
                        // This throws if the matching group has no rent_custom item.
                        findItemInGroup(originalItem, child.id)!!.value = child.value
                    }
                }
            } else {
                othersCheckedGroupItems += item
                for (item in item.childList) {
                    if (!item.mutexIds.isNullOrEmpty()) {
                        carriedItemIds += item.mutexIds
                    }
                }
            }
        }

        // Defaults are applied after the restored selections, so they fill only groups that are
        // still empty.
        checkDefaultItems(originalData)
        updateAdapter(null)
    }

    /**
     * 将选中项记录到 [checkedItemIds] 与 [checkedItemIdsByParent]。
     */
    final fun checkItem(parentId: String, itemId: String) {
        val ids = getCheckedIds(parentId)
        ids += itemId
        checkedItemIds += itemId
    }

    /**
     * 取消选中项，同步清理 [checkedItemIds] 与 [checkedItemIdsByParent]。
     */
    final fun uncheckItem(parentId: String, itemId: String) {
        getCheckedIds(parentId) -= itemId
        checkedItemIds -= itemId
    }

    /**
     * 初始化所有 "single_select_not_cancel" 类型的默认选中项。
     */
    final fun checkDefaultItems(itemList: List<FilterGroupItem>) {
        for (item in itemList) {
            // A default is added only to an empty group whose defaultSelectId is non-empty.
            if (item.type == "single_select_not_cancel" && getCheckedIds(item.id).isEmpty() && !item.defaultSelectId.isNullOrEmpty()) {
                checkItem(item.id, item.defaultSelectId)
            }
        }
    }

    /**
     * 只有一个租金分组时，让 rent_custom 的值与当前选中项保持一致。
     */
    private fun syncRentCustom(groupList: List<FilterGroupItem>?) {
        if (groupList == null) return
        // This runs only when the list holds exactly one group and that group is rent.
        if (groupList.size != 1 || groupList.singleOrNull()?.id != "rent") return

        val selectedRent = groupList.single().childList
            .firstOrNull { it.isSelected }

        selectedRent ?: return
        if (selectedRent.id == "rent_custom") return

        val rentCustomItem = groupList.single().let { findItemInGroup(it, "rent_custom") }
        if (rentCustomItem?.value == selectedRent.value) return

        // Choosing "no limit" clears the custom value. Any other preset copies its value into
        // rent_custom.
        when (selectedRent.id) {
            "rent_no_limit" -> rentCustomItem?.value = ""
            else -> rentCustomItem?.value = selectedRent.value
        }
    }

    /**
     * 清空原始数据与适配器数据中 rent_custom 的值。
     */
    internal fun clearRentCustom() {
        val groups = originalData.orEmpty()
        for (item in groups) {
            if (item.id == "rent") {
                findItemInGroup(item, "rent_custom")?.value = ""
                break
            }
        }

        for (item in filterAdapter.data) {
            if (item.id == "rent") {
                findItemInGroup(item, "rent_custom")?.value = ""
                break
            }
        }
    }

    /**
     * 选中项点击回调，按分组类型更新选中状态。
     */
    private fun dispatchItemChecked(parentItemData: FilterGroupItem, childItemData: FilterItem) {
        val parentId = parentItemData.id
        val childItemId = childItemData.id
        val ids = getCheckedIds(parentId)

        when (parentItemData.type) {
            "multi_select" -> {
                if (childItemData.isSelected) {
                    uncheckItem(parentId, childItemId)
                    updateAdapter(null)
                } else {
                    val maxSelectCount = parentItemData.maxSelectCount
                    // A negative maxSelectCount means no limit. With a limit of 3 and 3 already
                    // checked, a fourth tap only shows a toast.
                    if (maxSelectCount >= 0 && ids.size >= maxSelectCount) {
                        ToastUtil.showNormal("您最多只能选择${maxSelectCount}个${parentItemData.name}标签")
                    } else {
                        checkItem(parentId, childItemId)
                        updateAdapter(childItemData.mutexIds)
                    }
                }
            }
            "single_select_can_cancel" -> {
                if (childItemData.isSelected) {
                    uncheckItem(parentId, childItemId)
                    updateAdapter(null)
                } else {
                    if (ids.isNotEmpty()) {
                        // In single-select groups at most one id is checked per group, so first()
                        // is the current selection.
                        uncheckItem(parentId, ids.first())
                    }
                    checkItem(parentId, childItemId)
                    updateAdapter(childItemData.mutexIds)
                }
            }
            "single_select_not_cancel" -> {
                if (parentId == "rent") {
                    if (childItemId == "rent_custom") {
                        selectRentItem(parentItemData, childItemData, ids)
                    } else {
                        val rentChildItemCustom = findItemInGroup(parentItemData, "rent_custom")
                        // Any preset tap overwrites the custom value, even when the preset is
                        // already selected. That keeps the input in sync with the preset.
                        rentChildItemCustom?.value = childItemData.value
                        if (!childItemData.isSelected) {
                            selectSingleItem(ids, parentItemData, childItemData)
                        }
                    }
                } else if (!childItemData.isSelected) {
                    selectSingleItem(ids, parentItemData, childItemData)
                }
            }
        }
    }

    /**
     * 选中自定义租金时，若其值与某个预设项相同（"-" 对应不限），改为选中该预设项。
     */
    private fun selectRentItem(parentItem: FilterGroupItem, childItem: FilterItem, ids: ArraySet<String>) {
        val searchText = childItem.value
        // If the custom value equals a preset's value, that preset is checked instead. For
        // example, a custom value of "1000-2000" that matches a preset selects the preset. A value
        // of "-" maps to rent_no_limit.
        val oldId = parentItem.childList.firstNotNullOfOrNull { counter ->
            if (counter.id == "rent_custom") return@firstNotNullOfOrNull null
            if (counter.value == searchText) return@firstNotNullOfOrNull counter.id
            when {
                counter.id == "rent_no_limit" && searchText == "-" -> counter.id
                else -> null
            }
        }
        if (ids.isNotEmpty()) {
            uncheckItem(parentItem.id, ids.first())
        }

        if (oldId.isNullOrEmpty()) {
            checkItem(parentItem.id, childItem.id)
        } else {
            checkItem(parentItem.id, oldId)
        }
        // The mutexIds come from the tapped custom item even when a preset gets checked.
        updateAdapter(childItem.mutexIds)
    }

    /**
     * 单选：先取消已有选中，再选中当前项。
     */
    private fun selectSingleItem(ids: ArraySet<String>, parentItem: FilterGroupItem, childItem: FilterItem) {
        if (ids.isNotEmpty()) {
            uncheckItem(parentItem.id, ids.first())
        }
        checkItem(parentItem.id, childItem.id)
        updateAdapter(childItem.mutexIds)
    }

    /**
     * 核心数据刷新逻辑。
     * 处理互斥清理、过滤被互斥的分组与选项、默认项补选，然后刷新适配器。
     */
    internal fun updateAdapter(mutexIds: Array<String>?) {
        val groups = originalData ?: return

        // 互斥清理
        if (!mutexIds.isNullOrEmpty()) {
            val mutexIdSet = mutexIds.toSet()
            // Mutex clearing runs only when every id in mutexIds is currently checked. If just
            // some of them are checked, nothing is removed here, and those items are dropped later
            // through disabledIds instead.
            if (checkedItemIds.containsAll(mutexIdSet)) {
                checkedItemIds -= mutexIdSet
                for ((_, value) in checkedItemIdsByParent) {
                    value -= mutexIdSet
                }
            }

            val iter = othersCheckedGroupItems.iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                if (mutexIdSet.contains(item.id)) {
                    iter.remove(); continue
                }
                // This cast edits the carried group's own child list in place, so the change
                // reaches the list that was passed into setData.
                val iter2 = (item.childList as MutableList<FilterItem>).iterator()
                while (iter2.hasNext()) {
                    val child = iter2.next()
                    if (mutexIdSet.contains(child.id)) iter2.remove()
                }
                // A carried group with no children left is dropped, so confirm never returns an
                // empty group.
                if (item.childList.isEmpty()) iter.remove()
            }

            // 按剩余的外部已选项重建互斥 id
            carriedItemIds.clear()
            for (item in othersCheckedGroupItems) {
                for (child in item.childList) {
                    if (!child.mutexIds.isNullOrEmpty()) {
                        carriedItemIds += child.mutexIds
                    }
                }
            }
        }

        // 构建新数据列表
        val newData = ArrayList<FilterGroupItem>(groups.size)
        // 已选项互斥掉的分组与选项 id
        val disabledIds = LinkedHashSet<String>()

        // This collects the mutexIds of every checked item. For example, if checked item A has
        // mutexIds ["g2", "b"], the whole group g2 and the item b are hidden in this refresh.
        for (group in groups) {
            val childList = group.childList
            for (i in childList.indices) {
                val item = childList[i]
                val mutexIdsItem = item.mutexIds
                if (mutexIdsItem.isNullOrEmpty()) continue
                if (!checkedItemIds.contains(item.id)) continue
                disabledIds.addAll(mutexIdsItem)
            }
        }

        // Mutex ids from selections outside this popup also disable groups and items here.
        disabledIds.addAll(carriedItemIds)

        for (parentItem in groups) {
            val ids = getCheckedIds(parentItem.id)
            // In a disabled group, all checked ids are dropped and the group is left out of
            // newData entirely.
            if (disabledIds.contains(parentItem.id)) {
                for (item in parentItem.childList) {
                    ids -= item.id
                    checkedItemIds -= item.id
                }
                continue
            }

            val newChildList = mutableListOf<FilterItem>()
            for (item in parentItem.childList) {
                val newItem = item
                val isChecked = ids.contains(item.id)
                // The original FilterItem objects are reused, so isSelected is written straight
                // into originalData's items.
                if (!disabledIds.contains(item.id)) {
                    item.isSelected = isChecked
                    newChildList += newItem
                } else {
                    ids -= item.id
                    checkedItemIds -= item.id
                }
            }

            // A group left with no selection falls back to its defaultSelectId. This applies only
            // when that id is non-empty and its item is still visible.
            if (ids.isEmpty()) {
                var defaultSelectId = parentItem.defaultSelectId
                var defaultItem: FilterItem? = null
                if (!defaultSelectId.isNullOrEmpty()) {
                    // For rent, a non-empty custom value other than "-" takes the place of the
                    // default. This keeps a typed range selected after a mutex refresh.
                    if (parentItem.id == "rent") {
                        val rentCustomItem = findItemById(newChildList, "rent_custom")
                        val customValue = rentCustomItem?.value
                        if (!customValue.isNullOrEmpty() && !"-".equals(rentCustomItem?.value)) {
                            defaultSelectId = "rent_custom"
                            defaultItem = rentCustomItem
                        }
                    }
                    defaultItem = defaultItem ?: findItemById(newChildList, defaultSelectId)
                    if (defaultItem != null) {
                        checkItem(parentItem.id, defaultSelectId)
                        defaultItem.isSelected = true
                    }
                }
            }

            // A group whose children were all disabled is not shown.
            if (newChildList.isNotEmpty()) {
                newData += parentItem.copy(childList = newChildList)
            }
        }

        // This must run on newData before setNewData, because it reads the isSelected flags set
        // just above.
        syncRentCustom(newData)
        filterAdapter.setNewData(newData)
    }

    // ═══════════════════════════════════════════════════════════════
    // 公共辅助方法（纯逻辑，无 UI 依赖）
    // ═══════════════════════════════════════════════════════════════

    /**
     * 在 FilterItem 列表中按 id 查找。
     */
    protected fun findItemById(filterItems: List<FilterItem>, itemId: String): FilterItem? {
        for (item in filterItems) {
            if (item.id == itemId) return item
        }
        return null
    }

    /**
     * 在 FilterGroupItem 中按子项 id 查找。
     */
    internal fun findItemInGroup(groupItem: FilterGroupItem, childId: String): FilterItem? {
        return findItemById(groupItem.childList, childId)
    }

    /**
     * This creates and stores an empty set on first access, so callers may add to the result
     * directly.
     */
    protected fun getCheckedIds(parentId: String): ArraySet<String> {
        val ids = checkedItemIdsByParent[parentId]
        if (ids != null) {
            return ids
        } else {
            val newIds = ArraySet<String>()
            checkedItemIdsByParent[parentId] = newIds
            return newIds
        }
    }

    /**
     * 获取 filterAdapter 绑定的 RecyclerView，由子类提供（不同布局的 id 不同）。
     */
    abstract fun getFilterRecyclerView(): RecyclerView?

    /**
     * FilterAdapter 工厂接口。
     */
    interface FilterAdapterFactory {
        fun createAdapter(callback: (FilterGroupItem, FilterItem) -> Unit): BaseQuickAdapter<FilterGroupItem, BaseViewHolder>
    }

    /**
     * 默认 FilterAdapter 工厂实现。
     */
    class DefaultFilterAdapterFactory : FilterAdapterFactory {
        override fun createAdapter(callback: (FilterGroupItem, FilterItem) -> Unit): BaseQuickAdapter<FilterGroupItem, BaseViewHolder> {
            return FilterAdapter(callback)
        }
    }
}
