package com.gardevik.base.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.base.entity.AreaDataEntity

/**
 * @Description:位置弹窗 右侧 文本显示
 */
class EditLocationRightAdapter : BaseQuickAdapter<AreaDataEntity, BaseViewHolder>(R.layout.item_location_dialog_right) {

    /**
     * Every bind sets both the color and the check icon from the item, so a recycled row never
     * keeps the previous item's state.
     */
    override fun convert(helper: BaseViewHolder?, item: AreaDataEntity?) {
        helper?.setText(R.id.tv_text, item?.name)
        val checkedColor = ContextCompat.getColor(mContext, R.color.color_f7323f)
        val defColor = ContextCompat.getColor(mContext, R.color.color_333333)
        val drawableChecked = ContextCompat.getDrawable(mContext, R.drawable.ic_sub_checked)
        val drawableUnCheck = ContextCompat.getDrawable(mContext, R.drawable.ic_sub_uncheck)
        val textView = helper?.getView<TextView>(R.id.tv_text)
        val image = helper?.getView<ImageView>(R.id.iv_checked)
        // A null item or null checked flag counts as unchecked.
        val isCheck = item?.checked ?: false
        // This sets the same text as the setText call above, through the view directly.
        textView?.text = item?.name
        textView?.setTextColor(if (isCheck) checkedColor else defColor)
        image?.setImageDrawable(if (isCheck) drawableChecked else drawableUnCheck)
    }
}
