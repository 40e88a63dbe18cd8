package com.gardevik.tourists.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.Sub

class EditLocationRightAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_location_dialog_right) {

    /**
     * Row for an Area or Sub: checked items get the highlight colour and the checked icon, others
     * the plain colour and unchecked icon.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        val checkedColor = ContextCompat.getColor(mContext, R.color.color_f7323f)
        val uncheckedColor = ContextCompat.getColor(mContext, R.color.color_333333)
        val checkedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_sub_checked)
        val uncheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_sub_uncheck)
        val tvText = helper.getView<TextView>(R.id.tv_text)
        val ivChecked = helper.getView<ImageView>(R.id.iv_checked)
        var isChecked = false
        // Items of any other type keep the previous text and render as unchecked.
        when (item) {
            is Area -> {
                // A null checked flag counts as unchecked.
                isChecked = item.checked ?: false
                tvText?.text = item.name
                helper.setText(R.id.tv_text, item.name)
            }
            is Sub -> {
                isChecked = item.checked ?: false
                tvText?.text = item.name
                helper.setText(R.id.tv_text, item.name)
            }
        }
        tvText?.setTextColor(if (isChecked) checkedColor else uncheckedColor)
        ivChecked?.setImageDrawable(if (isChecked) checkedDrawable else uncheckedDrawable)
    }

}
