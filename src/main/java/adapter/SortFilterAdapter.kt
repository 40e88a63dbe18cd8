/*
 * Lists sort options from a fixed list, filtering it on every access according to showAll. The
 * picked option is marked only while single-choice mode is on. Both setters redraw at once, so
 * they can be called after the adapter is attached.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardevik.base.R
import com.gardevik.base.entity.HouseSortFilterEntity

/**
 * 排序筛选的选项列表（CommonFilterUtil.showSortPopup）。单选时选中项高亮并打勾；
 * showAll 为 false 时不列出“距离当前位置最近”（sort_way 3），门店列表才显示全部排序方式。
 */
class SortFilterAdapter(private val context: Context, private val list: List<HouseSortFilterEntity>) : BaseAdapter() {
    private var singleChoice = false
    private var showAll = true

    fun setSingleChoice(singleChoice: Boolean) {
        this.singleChoice = singleChoice
        notifyDataSetChanged()
    }

    fun setShowAll(showAll: Boolean) {
        this.showAll = showAll
        notifyDataSetChanged()
    }

    /**
     * The filtered list is rebuilt on each call, so getCount, getItem and getView always agree
     * with the current showAll. With showAll false and five options, one of them with sort_way
     * "3", four rows show.
     */
    private fun shown(): List<HouseSortFilterEntity> = if (showAll) list else list.filter { it.sort_way != "3" }

    override fun getCount(): Int = shown().size

    override fun getItem(position: Int): HouseSortFilterEntity = shown()[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_sort_filter, parent, false)
        val item = getItem(position)
        // isIs_selected is ignored while singleChoice is false, so no row is highlighted in that
        // mode.
        val selected = singleChoice && item.isIs_selected
        val name = view.findViewById<TextView>(R.id.tv_sort_name)
        name.text = item.content_name
        name.setTextColor(ContextCompat.getColor(context, if (selected) R.color.color_ff1e00 else R.color.color_333333))
        // INVISIBLE rather than GONE keeps the check mark's space, so option names stay aligned
        // whether checked or not.
        view.findViewById<ImageView>(R.id.iv_sort_check).visibility = if (selected) View.VISIBLE else View.INVISIBLE
        return view
    }
}
