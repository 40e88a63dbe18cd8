package com.gardevik.tourists.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.tourists.entity.AgentDemandPushAreaResp

/**
 * 编辑 商圈-意向区域 的 弹出框 左边一列
 */
class EditLocationLeftAdapter :
    BaseQuickAdapter<AgentDemandPushAreaResp, BaseViewHolder>(R.layout.item_location_dialog_left) {
    override fun convert(helper: BaseViewHolder, item: AgentDemandPushAreaResp) {
        helper.setText(R.id.tv_text, item.name)
        // The checked flag on each item alone decides the highlight, so the caller must clear it
        // on other items to keep a single selection.
        val color = if (item.checked) {
            ContextCompat.getColor(mContext, R.color.color_f7323f)
        } else {
            ContextCompat.getColor(mContext, R.color.color_333333)
        }
        helper.setTextColor(R.id.tv_text, color)
    }


}
