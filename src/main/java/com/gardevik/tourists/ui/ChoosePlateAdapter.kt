package com.gardevik.tourists.ui

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.DDCallItem
import clue.CheckIconBinder

class ChoosePlateAdapter : BaseQuickAdapter<DDCallItem, BaseViewHolder>(R.layout.item_choose_plate) {
    override fun convert(helper: BaseViewHolder?, item: DDCallItem?) {
        val imgView = helper?.getView<ImageView>(R.id.iv_checked) as ImageView
        val isChecked = item?.isChecked ?: false
        // The icon is redrawn from the item's isChecked flag, so reused rows show the model state
        // and not a stale view state.
        CheckIconBinder.setCheckedIcon(imgView, isChecked)
        helper!!.setText(R.id.tv_plate_name, item?.area_name)
    }
}
