package com.gardevik.tourists.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.tourists.entity.AgentDemandPushAreaResp

/**
 * 编辑 商圈-意向区域 的 弹出框 右边一列
 */
class EditLocationRightAdapter :
    BaseQuickAdapter<AgentDemandPushAreaResp, BaseViewHolder>(R.layout.item_location_dialog_right) {
    override fun convert(helper: BaseViewHolder, item: AgentDemandPushAreaResp) {
        helper.setText(R.id.tv_text, item.name)

        // Colours and drawables are fetched on every bind; tv_text is set twice, once here and
        // again through tvTitle below.
        val checkedColor = ContextCompat.getColor(mContext, R.color.color_f7323f)
        val uncheckedColor = ContextCompat.getColor(mContext, R.color.color_333333)
        val checkedImg = ContextCompat.getDrawable(mContext, R.drawable.ic_sub_checked)
        val uncheckedImg = ContextCompat.getDrawable(mContext, R.drawable.ic_sub_uncheck)

        val tvTitle: TextView? = helper.getView(R.id.tv_text)
        val ivChecked: ImageView? = helper.getView(R.id.iv_checked)
        val itemChecked = item.checked
        tvTitle?.text = item.name
        tvTitle?.setTextColor(if (itemChecked) checkedColor else uncheckedColor)

        // The drawable changes with checked as well as the colour, so a toggle needs
        // notifyItemChanged to redraw both.
        ivChecked?.setImageDrawable(if (itemChecked) checkedImg else uncheckedImg)
    }


}
