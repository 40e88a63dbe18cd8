/*
 * Binds each operation name as the row text and registers that same view for item-child clicks, so
 * the caller tells operations apart by position.
 */
package com.gardevik.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R

/**
 * 客源操作菜单：一行一个操作名，点击由 item child click（tv_operate）处理。
 */
class OperateClueAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_operate_clue) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_operate, item).addOnClickListener(R.id.tv_operate)
    }
}
