package com.gardevik.trace.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.trace.R
import com.gardevik.trace.entity.FocusLocationEntity

import focus.filter.FocusFilterFormatter

class FocusLocationAdpater :
    BaseQuickAdapter<FocusLocationEntity.FocusLocationItemEntity, BaseViewHolder>(R.layout.item_focus_location) {


    override fun convert(
        helper: BaseViewHolder,
        item: FocusLocationEntity.FocusLocationItemEntity
    ) {
        // The full sentence is built first and the second text is appended as the coloured part.
        // For number 5, "新上架5套" is drawn in red within "您关注的位置：新上架5套". A null number shows as "0".
        RichTextHelper.createFromText(mContext, "您关注的位置：新上架" + (item.number ?: "0") + "套")
            .appendText("新上架" + (item.number ?: "0") + "套")
            .setForegroundColorRes(R.color.red_ff3e33)
            .applyTo(helper.getView<TextView>(R.id.tv_title))

        // Location, price and room text all come from the shared formatter, so these rows read the
        // same as the filter summaries.
        helper.setText(R.id.tv_time, item.care_time)
            .setText(
                R.id.tv_location,
                FocusFilterFormatter.describeAreasAndSubways(
                    item
                )
            )
            .setText(R.id.tv_money, FocusFilterFormatter.describePriceRange(item))
            .setText(R.id.tv_house_type, FocusFilterFormatter.describeHireAndHouseType(item))
    }

}
