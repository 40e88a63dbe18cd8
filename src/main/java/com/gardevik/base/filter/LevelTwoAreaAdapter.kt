package com.gardevik.base.filter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.base.greendao.Area

/**
 * @description 筛选条件的二级区域
 */
class LevelTwoAreaAdapter : BaseQuickAdapter<Area, BaseViewHolder>(R.layout.level_two_list_item) {
    override fun convert(helper: BaseViewHolder, item: Area) {
        helper.setText(R.id.level_two_item_tv, item.name)
        // The checked level-two row gets a white background and highlighted text, which sets it
        // apart from the grey unchecked rows.
        if (item.checked == true) {
            helper.itemView.setBackgroundColor(Color.WHITE)
            helper.setTextColor(R.id.level_two_item_tv, ContextCompat.getColor(mContext, R.color.color_ff1e00))
        } else {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8))
            helper.setTextColor(R.id.level_two_item_tv, ContextCompat.getColor(mContext, R.color.color_353535))
        }
    }

    /**
     * Returns the first checked row, or null if none is checked; onLevelTwoSelected keeps at most
     * one row checked.
     */
    fun getCheckedArea(): Area? = mData.find { it.checked == true }
}
