package filter.views

import android.view.View
import android.widget.TextView
import com.gardevik.base.R

/**
 * Ids come from the com.gardevik.base R class, not the module R, so the layout must define tv_set
 * there.
 */
fun View.findTvSet(): TextView? = findViewById(R.id.tv_set)

fun View.findFilterTypeListItemDivider(): View? = findViewById(R.id.filter_type_list_item_divider)

fun View.findFilterTypeListItemName(): TextView? = findViewById(R.id.filter_type_list_item_name)
