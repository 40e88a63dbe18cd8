/*
 * Feeds a list of strings to the library wheel through an adapter built in setItems. It keeps the
 * chosen row in selection so that the choice outlives a change of items.
 */
package com.gardevik.base.widget

import android.content.Context
import android.util.AttributeSet
import com.contrarywind.adapter.WheelAdapter

/**
 * The wheel of texts in the map search's line and station chooser (sub_bus_line_choose). The
 * selection may be set before the items; onSelected gets the row counted from 1.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.contrarywind.view.WheelView(context, attrs) {

    private var items: List<String> = emptyList()
    /**
     * setItems reapplies selection after swapping the adapter.
     */
    private var selection = 0

    /**
     * This index is zero-based, unlike the one onSelected receives.
     */
    val seletedIndex: Int get() = currentItem

    fun setItems(list: List<String>) {
        items = list
        adapter = object : WheelAdapter<String> {
            override fun getItemsCount() = items.size
            override fun getItem(index: Int) = items[index]
            override fun indexOf(o: String) = items.indexOf(o)
        }
        // For example, setSeletion(2) followed by setItems(list) still lands on the third row.
        currentItem = selection
    }

    fun setSeletion(index: Int) {
        selection = index
        currentItem = index
    }

    fun setOnWheelViewListener(listener: OnWheelViewListener) {
        // The library's zero-based row becomes one-based here, so row 0 calls onSelected(1,
        // items[0]).
        setOnItemSelectedListener { listener.onSelected(it + 1, items[it]) }
    }

    interface OnWheelViewListener {
        fun onSelected(index: Int, item: String)
    }
}
