package com.gardevik.base.filter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.base.greendao.Area

/**
 * @description 筛选条件的三级区域
 */
class LevelThreeAreaAdapter : BaseQuickAdapter<Area, BaseViewHolder>(R.layout.level_three_list_item) {
    override fun convert(helper: BaseViewHolder, item: Area) {
        helper.setText(R.id.level_three_item_tv, item.name)
        // The comparison with == true also treats a null checked value as unchecked. A checked row
        // shows the highlight colour and the checked icon.
        if (item.checked == true) {
            helper.setTextColor(R.id.level_three_item_tv, ContextCompat.getColor(mContext, R.color.color_ff1e00))
            helper.setImageResource(R.id.level_three_item_check, R.drawable.ic_sub_checked)
        } else {
            helper.setTextColor(R.id.level_three_item_tv, ContextCompat.getColor(mContext, R.color.color_2c2b2b))
            helper.setImageResource(R.id.level_three_item_check, R.drawable.ic_sub_uncheck)
        }
    }
}
