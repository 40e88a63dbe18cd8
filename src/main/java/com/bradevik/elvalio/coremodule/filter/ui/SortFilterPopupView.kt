package com.bradevik.elvalio.coremodule.filter.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterType
import city.dialog.ThemeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.gardevik.base.R

/**
 * Built only in code with an explicit isInDialog flag, so the standard inflation constructor is
 * not provided.
 */
@SuppressLint("ViewConstructor")
class SortFilterPopupView(
    context: Context,
    isInDialog: Boolean
) : BaseFilterPopupView(context, FilterType.Sort, R.layout.filter_popup_sort) {

    init {
        filterAdapterFactory = object : FilterAdapterFactory {
            override fun createAdapter(callback: (FilterGroupItem, FilterItem) -> Unit): BaseQuickAdapter<FilterGroupItem, BaseViewHolder> {
                // Every child click passes the selection up and then confirms at once, so sorting
                // applies with no separate confirm step.
                return SortFilterAdapter { parentItemData, childItemData ->
                    callback.invoke(parentItemData, childItemData)
                    // 点击之后自动提交
                    confirm()
                }
            }
        }

        // Inside a dialog the list takes the leftover height through weight instead of its own
        // height; this assumes the list's parent is a LinearLayout, or the cast fails.
        if (isInDialog) {
            val layoutParams = findViewById<RecyclerView>(R.id.rvFilterSection).layoutParams as LinearLayout.LayoutParams
            layoutParams.height = 0
            layoutParams.weight = 1f
        }
    }

    override fun getFilterRecyclerView(): RecyclerView {
        return findViewById(R.id.rvFilterSection)
    }

    interface FilterActionListener {
        fun onReset()
        fun onConfirm()
    }

    class SortFilterAdapter(private val itemCallback: (parentItemData: FilterGroupItem, childItemData: FilterItem) -> Unit) :
        BaseQuickAdapter<FilterGroupItem, BaseViewHolder>(R.layout.item_filter_sort) {
        override fun convert(helper: BaseViewHolder, item: FilterGroupItem) {
            val recyclerView = helper.getView<RecyclerView>(R.id.rvItem)
            // A new child adapter is made on every bind so clicks report the group currently bound
            // to that row rather than one from a recycled row.
            val adapter: BaseQuickAdapter<FilterItem, BaseViewHolder> =
                SortFilterSubAdapter(item, itemCallback)
            adapter.setNewData(item.childList)
            recyclerView.adapter = adapter
        }
    }

    class SortFilterSubAdapter(
        private val groupItem: FilterGroupItem,
        private val callback: (parentItemData: FilterGroupItem, childItemData: FilterItem) -> Unit
    ) : BaseQuickAdapter<FilterItem, BaseViewHolder>(R.layout.subitem_filter_sort) {
        override fun convert(helper: BaseViewHolder, item: FilterItem) {
            // Selected children use the theme accent color and unselected ones a fixed gray, so
            // the highlight follows the host theme.
            val textColor = if (item.isSelected) {
                ThemeUtils.resolveColor(mContext, R.attr.colorAccent)
            } else {
                ContextCompat.getColor(mContext, R.color.color_333333)
            }
            helper.setText(R.id.tvName, item.name)
                .setTextColor(R.id.tvName, textColor)

            helper.itemView.setOnClickListener {
                callback.invoke(groupItem, item)
            }

            // The secondary label is always hidden in this sort list.
            helper.getView<TextView>(R.id.tvSet).visibility = View.GONE
        }
    }
}
