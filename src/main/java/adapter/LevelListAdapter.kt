/*
 * Renders each row from one of two layouts, chosen by the levelTwo flag fixed at construction.
 * Subclasses supply only how to read a row's label and checked state. Both layouts use red text
 * for checked rows and dark text otherwise, and the list can be replaced later through setData.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardevik.base.R

/**
 * The two columns of the area and subway filter popups (CommonFilterUtil): a ListView adapter over
 * rows that know their name and checked flag. The left column (level two) marks its checked row
 * with a white background; the right column (level three) shows a check mark.
 */
abstract class LevelListAdapter<T>(
    protected val context: Context,
    private var items: List<T>,
    private val levelTwo: Boolean
) : BaseAdapter() {

    /**
     * Subclasses map a row to its label. A null label leaves the row's TextView empty.
     */
    protected abstract fun nameOf(item: T): String?

    protected abstract fun isChecked(item: T): Boolean

    fun getData(): List<T> = items

    /**
     * The new list is stored by reference, not copied, and the ListView is then told to redraw.
     * Later changes to the passed list appear on the next redraw.
     */
    fun setData(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The layout depends only on levelTwo, which never changes for an adapter. A recycled
        // convertView therefore always carries the view ids looked up below.
        val layout = if (levelTwo) R.layout.level_two_list_item else R.layout.level_three_list_item
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        val item = items[position]
        val checked = isChecked(item)
        val textColor = ContextCompat.getColor(context, if (checked) R.color.color_ff1e00 else R.color.color_333333)
        if (levelTwo) {
            val name = view.findViewById<TextView>(R.id.level_two_item_tv)
            name.text = nameOf(item)
            name.setTextColor(textColor)
            // Level-two rows show the checked state through the background as well as the text
            // colour. Both branches set a background, so a recycled row never keeps the previous
            // row's highlight.
            view.setBackgroundColor(if (checked) Color.WHITE else ContextCompat.getColor(context, R.color.color_f8f8f8))
        } else {
            val name = view.findViewById<TextView>(R.id.level_three_item_tv)
            name.text = nameOf(item)
            name.setTextColor(textColor)
            // Level-three rows swap the check icon instead of the background. The icon is set on
            // every bind for the same recycling reason.
            view.findViewById<ImageView>(R.id.level_three_item_check)
                .setImageResource(if (checked) R.drawable.ic_sub_checked else R.drawable.ic_sub_uncheck)
        }
        return view
    }
}
