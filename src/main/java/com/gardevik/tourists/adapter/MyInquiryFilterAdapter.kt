/*
 * Binds each filter tab's text, selected state and tip dot. selectItem rewrites isCheck on every
 * bean and redraws the whole list.
 */
package com.gardevik.tourists.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.InquiryFilterBean

/**
 * MyInquiryActivity's filter row: one tab a page of its pager; the checked tab is the page shown,
 * and a tab with isShowTips carries a dot.
 */
class MyInquiryFilterAdapter(list: List<InquiryFilterBean>) :
    BaseQuickAdapter<InquiryFilterBean, BaseViewHolder>(R.layout.item_my_inquiry_filter, list) {

    /** Checks the tab at [position] alone. */
    fun selectItem(position: Int) {
        // Every other tab is cleared, so at most one stays checked; a position outside the list
        // clears them all.
        data.forEachIndexed { index, bean -> bean.isCheck = index == position }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: InquiryFilterBean) {
        helper.setText(R.id.tvFilter, item.text)
        helper.getView<View>(R.id.tvFilter).isSelected = item.isCheck
        helper.setVisible(R.id.vTips, item.isShowTips)
    }
}
