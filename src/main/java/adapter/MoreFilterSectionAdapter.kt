/*
 * Keeps the grouped more-filter options as mutable entities and rebuilds each group's option grid
 * on every bind. Selection lives in the entities themselves: section_id for single-choice groups,
 * and current_status on each option elsewhere. isIs_selected is kept in step after setData and
 * after every tap. getSectionState and getItemState read that state out, and restoreState writes
 * it back into a new list of groups.
 */
package adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardevik.base.R
import com.gardevik.base.entity.FilterContentEntity
import com.gardevik.base.entity.HouseListMoreFilterSectionEntity

/**
 * “更多”筛选的分组列表（CommonFilterUtil.showMoreFilterPopup）：每组一个标题和它的选项。
 * 单选组（choice_mode 1）点选项把组的 section_id 设为该项的 checked_status，再点一次回到 "0"；
 * 多选组（choice_mode 2）点选项在 checked_status 与 "0" 之间切换 current_status。
 * 每次点选后把分组列表存进弹窗 view 的 tag，CommonFilterUtil 据此汇总参数、下次打开时沿用。
 */
class MoreFilterSectionAdapter(
    private val context: Context,
    private var sections: List<HouseListMoreFilterSectionEntity>,
    private val popupView: View
) : BaseAdapter() {

    fun setData(sections: List<HouseListMoreFilterSectionEntity>) {
        this.sections = sections
        // Recomputes isIs_selected for every option from the stored ids, overwriting whatever
        // flags came in with the new list.
        sections.forEach { section -> section.section_data?.forEach { it.isIs_selected = isPicked(section, it) } }
        notifyDataSetChanged()
    }

    /** 单选组的选择：分组名 -> section_id */
    fun getSectionState(): Map<String?, String?> =
        sections.filter { it.choice_mode == 1 }.associate { it.section_name to it.section_id }

    /** 多选组的选择：字段名 -> current_status */
    fun getItemState(): Map<String?, String?> =
        sections.filter { it.choice_mode != 1 }.flatMap { it.section_data.orEmpty() }
            .associate { it.field_name to it.current_status }

    /** 把旧列表上的选择放回当前分组（同名分组、同名字段） */
    fun restoreState(sectionState: Map<String?, String?>, itemState: Map<String?, String?>) {
        // Only whether the key is present decides. A saved key with a null value still overwrites,
        // while groups or fields missing from the maps keep what the new list brought.
        // isIs_selected is not recomputed here; setData does that.
        sections.forEach { section ->
            if (section.choice_mode == 1) {
                // For example, a saved map {"Size" to "3"} sets section_id to "3" on a
                // single-choice group named "Size", if the current list has one.
                if (sectionState.containsKey(section.section_name)) section.section_id = sectionState[section.section_name]
            } else {
                section.section_data?.forEach { item ->
                    if (itemState.containsKey(item.field_name)) item.current_status = itemState[item.field_name]
                }
            }
        }
    }

    /**
     * Single choice compares the option's checked_status with the group's section_id, so all
     * options sharing that status count as picked. Multi choice compares each option with its own
     * current_status.
     */
    private fun isPicked(section: HouseListMoreFilterSectionEntity, item: FilterContentEntity): Boolean =
        if (section.choice_mode == 1) item.checked_status == section.section_id
        else item.checked_status == item.current_status

    private fun pick(section: HouseListMoreFilterSectionEntity, item: FilterContentEntity) {
        if (section.choice_mode == 1) {
            // Tapping an option whose checked_status is "2" in a group whose section_id is "1"
            // moves the choice straight to "2", which unpicks the other option. Tapping it again
            // resets the group to DEFAULT_VALUE.
            section.section_id = if (isPicked(section, item)) HouseListMoreFilterSectionEntity.DEFAULT_VALUE else item.checked_status
        } else {
            item.current_status = if (isPicked(section, item)) HouseListMoreFilterSectionEntity.DEFAULT_VALUE else item.checked_status
        }
        // Flags are refreshed for the whole group, because in single choice one tap can unpick a
        // different option.
        section.section_data?.forEach { it.isIs_selected = isPicked(section, it) }
        // The tag holds the same list object, not a copy, so later taps keep changing what readers
        // of the tag see.
        popupView.tag = sections
        notifyDataSetChanged()
    }

    override fun getCount(): Int = sections.size

    override fun getItem(position: Int): HouseListMoreFilterSectionEntity = sections[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_more_filter_section, parent, false)
        val section = sections[position]
        view.findViewById<TextView>(R.id.tv_section_name).text = section.section_name
        val grid = view.findViewById<GridLayout>(R.id.gl_section_items)
        // The grid is emptied first because a recycled row still holds the previous group's option
        // views.
        grid.removeAllViews()
        section.section_data.orEmpty().forEach { item ->
            val picked = isPicked(section, item)
            val option = TextView(context)
            option.text = item.content_name
            option.gravity = Gravity.CENTER
            // Padding and margins are raw pixel values, so their size on screen varies with
            // display density.
            option.setPadding(0, 16, 0, 16)
            option.setTextColor(ContextCompat.getColor(context, if (picked) R.color.color_ff1e00 else R.color.color_333333))
            option.setBackgroundColor(ContextCompat.getColor(context, if (picked) R.color.color_fff6f6 else R.color.color_f8f8f8))
            // Each listener captures this bind's section and item. The next bind of the row
            // replaces them, since the grid is rebuilt.
            option.setOnClickListener { pick(section, item) }
            // Width 0 with column weight 1 makes columns share the row width by weight rather than
            // by text length.
            grid.addView(option, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply {
                width = 0
                setMargins(8, 8, 8, 8)
            })
        }
        return view
    }
}
