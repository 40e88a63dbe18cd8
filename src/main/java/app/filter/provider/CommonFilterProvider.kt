package app.filter.provider

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import city.dialog.ThemeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.map.view.IconFontView
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.gardevik.base.R

/**
 * Binds a plain filter option: its name, checked state, and an optional icon font glyph.
 */
class CommonFilterProvider : BaseItemProvider<FilterItem, BaseViewHolder>() {
    // Icon name -> string resource id, looked up once per name
    private val identifierCache = mutableMapOf<String, Int>()

    override fun viewType(): Int = FilterViewTypes.COMMON

    override fun layout(): Int = R.layout.item_filter_child_common

    override fun convert(holder: BaseViewHolder, itemData: FilterItem, position: Int) {
        val context = holder.itemView.context
        holder.setText(R.id.tvFilterItemName, itemData.name)
            .setChecked(R.id.llContainer, itemData.isSelected)
            .setGone(R.id.icon, !itemData.icon.isNullOrEmpty())

        if (!itemData.isSelected) {
            holder.setTextColor(R.id.tvFilterItemName,
                ContextCompat.getColor(context, R.color.main_text_gray))
        } else {
            holder.setTextColor(R.id.tvFilterItemName,
                ThemeUtils.resolveColor(context, R.attr.colorAccent))
        }
        val iconFontView = holder.getView<IconFontView>(R.id.icon)
        if (!itemData.icon.isNullOrEmpty()) {
            val id = getStringIdentifier(context, itemData.icon)
            // getIdentifier returns 0 for an unknown name, so the icon is hidden instead of set.
            if (id == 0) {
                iconFontView.visibility = View.GONE
            } else {
                iconFontView.setIcon(id)
            }
            if (!itemData.isSelected) iconFontView.setIconColorRes(R.color.main_text_gray)
            else iconFontView.setIconColor(ThemeUtils.resolveColor(context, R.attr.colorAccent))
        }
    }

    /**
     * A miss is cached as 0 too, so an unknown name is looked up only once.
     */
    private fun getStringIdentifier(context: Context, name: String): Int = identifierCache.getOrPut(name) {
        context.resources.getIdentifier(name, "string", context.packageName)
    }
}
