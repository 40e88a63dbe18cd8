package com.gardevik.tourists.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueListEntity

class GrabedCustomerAdapter : BaseQuickAdapter<ClueListEntity.ClueItem, BaseViewHolder>(R.layout.item_grobed_customer) {

    override fun convert(helper: BaseViewHolder, item: ClueListEntity.ClueItem) {
        ImageLoader.loadCircleUrl(mContext, item.head_portrait, helper.getView<ImageView>(R.id.iv_header),
                R.mipmap.icon_header_default)
        helper.setText(R.id.tv_phone_num, item.clue_title)
                .setText(R.id.tv_area, item.area_name)
                .setText(R.id.tv_date_latest_clue, item.clue_create_time)
                .setText(R.id.tv_remarks, item.remark)
                .addOnClickListener(R.id.tv_phone_num)
                .addOnClickListener(R.id.iv_call)

        val remarkTextView = helper.getView<TextView>(R.id.tv_remarks)
        // remark is non-null here; the view is hidden for an empty remark and shown otherwise.
        if(item.remark.isNotEmpty()){
            remarkTextView.visibility = View.VISIBLE
        }else{
            remarkTextView.visibility = View.GONE
        }

        val triangleView = helper.getView<ImageView>(R.id.triangleView)
        // The triangle shows for any top_level other than "0" or empty; null also counts as shown.
        if(item.top_level!="0"&&item.top_level!=""){
            triangleView.visibility = View.VISIBLE
        }else{
            triangleView.visibility = View.GONE
        }
    }
}
