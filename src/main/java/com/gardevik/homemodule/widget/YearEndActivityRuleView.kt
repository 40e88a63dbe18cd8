package com.gardevik.homemodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.homemodule.R

import kotlin.jvm.JvmOverloads

/**
 * Numbered list of activity rules; rows are numbered from the adapter position.
 */
class YearEndActivityRuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ruleAdapter = RuleAdapter()

    init {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.view_year_end_activity_rule, this, true)
        // This layout reuses the id rvBravoRa for the rule list.
        findViewById<NoScrollRecyclerView>(R.id.rvBravoRa).adapter = ruleAdapter
    }

    /**
     * Null clears the list.
     */
    fun setData(list: List<String>?) {
        ruleAdapter.setNewData(list)
    }

    class RuleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_year_end_activity_rule) {

        override fun convert(helper: BaseViewHolder, item: String) {
            // Numbering starts at 1, e.g. position 0 shows "1、".
            helper.setText(R.id.tv_index, "${helper.adapterPosition + 1}、")
                .setText(R.id.tv_content, item)
        }
    }
}
