package app.home.listitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Each lookup returns null if the id is not found in this view's subtree.
 */
fun View.findIvItemIcon(): ImageView? {
    return findViewById<ImageView>(R.id.iv_item_icon)
}

fun View.findSearchItemDivider(): View? {
    return findViewById<View>(R.id.search_item_divider)
}

fun View.findTvHouseNumber(): TextView? {
    return findViewById<TextView>(R.id.tv_house_number)
}

fun View.findTvItemContent(): TextView? {
    return findViewById<TextView>(R.id.tv_item_content)
}

fun View.findTvItemType(): TextView? {
    return findViewById<TextView>(R.id.tv_item_type)
}
