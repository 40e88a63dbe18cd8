package com.bradevik.elvalio.coremodule.filter.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.bradevik.elvalio.coremodule.filter.FilterItem
import city.ImmutableListIterator
import app.filter.provider.CommonFilterProvider
import app.filter.provider.RentCustomFilterProvider

/**
 * Grid of options inside one filter group. The "rent_custom" option uses its own provider and view
 * type 1.
 */
class FilterItemAdapter(private val hashHelper: ImmutableListIterator) :
    MultipleItemRvAdapter<FilterItem, BaseViewHolder>(null) {

    init {
        setHasStableIds(true)
        // finishInitialize must run after the constructor, because it is what triggers
        // registerItemProvider.
        finishInitialize()
    }

    override fun getViewType(item: FilterItem): Int {
        return if (item.id == "rent_custom") {
            1
        } else {
            0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast fails unless a GridLayoutManager is set before attaching; FilterAdapter sets
        // one before assigning the adapter.
        val manager = recyclerView.layoutManager as GridLayoutManager
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = getItem(position)
                // "rent_custom" spans the whole row, for example 3 of 3 columns. Every other
                // option takes one cell.
                return if (item?.id == "rent_custom") manager.spanCount else 1
            }
        }
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(CommonFilterProvider())
        mProviderDelegate.registerProvider(RentCustomFilterProvider(this))
    }

    /**
     * With stable ids on, duplicate idValues inside one group would give rows the same id.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)!!
        return hashHelper.hash(item.id)
    }
}
