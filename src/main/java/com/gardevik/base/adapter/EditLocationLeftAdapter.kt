package com.gardevik.base.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.base.entity.AreaDataEntity

/**
 * @Description: 位置弹窗左侧 文本显示
 */
class EditLocationLeftAdapter : BaseQuickAdapter<AreaDataEntity, BaseViewHolder>(R.layout.item_location_dialog_left) {
    /**
     * A null item leaves the text empty and the row in the default color, because a missing
     * checked flag counts as unchecked.
     */
    override fun convert(helper: BaseViewHolder?, item: AreaDataEntity?) {
        helper?.setText(R.id.tv_text, item?.name)
        val isChecked = item?.checked == true
        val defColor = ContextCompat.getColor(mContext, R.color.color_333333)
        val checkedColor = ContextCompat.getColor(mContext, R.color.color_f7323f)
        helper?.setTextColor(R.id.tv_text, if (isChecked) checkedColor else defColor)
    }
}
