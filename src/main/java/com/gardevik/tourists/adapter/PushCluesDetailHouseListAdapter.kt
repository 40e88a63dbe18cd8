package com.gardevik.tourists.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.PushClueDetailBean

class PushCluesDetailHouseListAdapter : BaseQuickAdapter<PushClueDetailBean.House, BaseViewHolder>(R.layout.recycle_item_push_clues_detail_house) {


    override fun convert(helper: BaseViewHolder, item: PushClueDetailBean.House) {
        // Title joins hire way and house title with "·".
        helper.setText(R.id.tvTitle, "${item.hire_way_desc + "·" + item.house_title}")
            .setText(R.id.tvAddress, "地址：${item.house_address_desc}")
            .setText(R.id.tvDesc, "${item.room_detail + " 丨 " + item.house_desc + " 丨 " + item.publish_time}")
            .addOnClickListener(R.id.tvGetCommission)
            .addOnClickListener(R.id.cl_container)

        // Builds the rent text with a suffix; the appended "元/月" segment is the part set to size
        // 12.
        RichTextHelper.createFromText(mContext, "${item.month_rent ?: ""}元/月")
            .appendText("元/月")
            .setTextSizeSp(12)
            .applyTo(helper.getView<TextView>(R.id.tvRent))
        // Empty string instead of null so the view is always given a value and does not keep an
        // image from a recycled row.
        helper.getView<SimpleDraweeView>(R.id.draweeViewCover).setImageURI(item.house_main_image ?: "")

    }
}
