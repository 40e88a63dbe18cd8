package com.gardevik.tourists.dialog

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.Sub

class EditLocationLeftAdapter : BaseQuickAdapter<Any, BaseViewHolder>(com.gardevik.tourists.R.layout.item_location_dialog_left) {

    /**
     * Items are either Area or Sub; any other type shows no text change and the unchecked colour.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        var isChecked = false
        when (item) {
            is Area -> {
                helper.setText(R.id.tv_text, item.name)
                // A null checked flag counts as unchecked.
                isChecked = item.checked ?: false
            }
            is Sub -> {
                helper.setText(R.id.tv_text, item.name)
                isChecked = item.checked ?: false
            }
        }
        // Checked rows get the highlight colour, others the normal text colour.
        val uncheckedColor = ContextCompat.getColor(mContext, R.color.color_333333)
        val checkedColor = ContextCompat.getColor(mContext, R.color.color_f7323f)
        helper.setTextColor(R.id.tv_text, if (isChecked) checkedColor else uncheckedColor)
    }
}
