package com.gardevik.base.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.base.entity.HouseRentFilterEntity
import com.gardevik.base.widget.BltTextView

/**
 * @Description: 租房筛选适配器
 */
class HouseRentFilterAdapter : BaseQuickAdapter<HouseRentFilterEntity, BaseViewHolder>(R.layout.recycle_item_commute_filter_tags) {

    override fun convert(helper: BaseViewHolder, item: HouseRentFilterEntity) {

        // The text color and background are both set in each branch, so a recycled tag never keeps
        // the other state's colors.
        if (item.isIs_selected) {
            helper.setTextColor(R.id.tvTag, ContextCompat.getColor(mContext, R.color.color_f7323f))
            helper.getView<BltTextView>(R.id.tvTag).setSolidColor(Color.parseColor("#FFF0F1"))
        } else {
            helper.setTextColor(R.id.tvTag, ContextCompat.getColor(mContext, R.color.color_333333))
            helper.getView<BltTextView>(R.id.tvTag).setSolidColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8))
        }
        helper.setText(R.id.tvTag, item.content_name)
    }

    /**
     * Returns the first selected entry. If nothing is selected, it falls back to the first entry,
     * and it returns null only when the list is empty.
     */
    fun getSelectedEntity(): HouseRentFilterEntity? {
        for (entity in data) {
            if (entity.isIs_selected) {
                return entity
            }
        }
        return if (data.isEmpty()) null else data[0]
    }

    inner class SearchTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Any edit to the search text clears every tag selection and redraws the whole list, so a
         * typed search and a selected tag are never active together.
         */
        override fun afterTextChanged(s: Editable?) {
            data.forEach { m -> m.isIs_selected = false }
            notifyDataSetChanged()
        }
    }

    fun createSearchWatcher(): SearchTextWatcher {
        return SearchTextWatcher()
    }
}
