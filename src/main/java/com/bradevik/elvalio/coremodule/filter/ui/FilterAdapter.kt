package com.bradevik.elvalio.coremodule.filter.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.gardevik.base.R
import city.ImmutableListIterator

/**
 * Outer list of filter groups. Each row holds its own grid of options, and listener receives both
 * the group and the clicked option.
 */
class FilterAdapter(private val listener: (FilterGroupItem, FilterItem) -> Unit) :
    BaseQuickAdapter<FilterGroupItem, BaseViewHolder>(R.layout.item_filter_common) {

    private val hashHelper = ImmutableListIterator()

    override fun convert(holder: BaseViewHolder, itemData: FilterGroupItem) {
        holder.setText(R.id.tvFilterGroupName, itemData.name)
        val rvItems = holder.getView<RecyclerView>(R.id.rvItems)
        rvItems.tag = itemData
        // A recycled row keeps its inner adapter and grid, so the span count is decided only on
        // first bind. A rebind with a different group keeps the old column count.
        var filterItemsAdapter = rvItems.adapter as FilterItemAdapter?
        if (filterItemsAdapter == null) {
            // Groups with more than 3 options use 4 columns, except "rent", which stays at 3.
            // Smaller groups use 3.
            val spanCount = if (itemData.childList.size > 3) {
                if (itemData.id == "rent") {
                    3
                } else {
                    4
                }
            } else {
                3
            }
            val manager = GridLayoutManager(mContext, spanCount)
            rvItems.isNestedScrollingEnabled = false
            rvItems.layoutManager = manager

            // Every inner adapter shares one hash helper, so the same idValue maps to the same id
            // in every grid.
            filterItemsAdapter = FilterItemAdapter(hashHelper).apply {
                onItemClickListener =
                    BaseQuickAdapter.OnItemClickListener { _, _, position ->
                        listener.invoke(rvItems.tag as FilterGroupItem, filterItemsAdapter!!.getItem(position)!!)
                    }
            }
            rvItems.adapter = filterItemsAdapter
        }
        filterItemsAdapter.setNewData(itemData.childList)
    }

    /**
     * Ids come from the group's idValue. These stay stable only if stable ids are enabled on this
     * adapter, which is not done here.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)!!
        return hashHelper.hash(item.id)
    }
}
