package com.gardevik.tourists.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.ImageLoader
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ContactTouristsEntity.ClueEntity

class ContactedTouristsAdapter : BaseQuickAdapter<ClueEntity, BaseViewHolder>(R.layout.item_not_contact_tourists) {

    override fun convert(helper: BaseViewHolder, entity: ClueEntity?) {
        helper.setText(R.id.tv_phone_num, entity?.mobile)
                .setText(R.id.tv_area, entity?.area_name)
                .setGone(R.id.tv_remarks, !TextUtils.isEmpty(entity?.remark))
                .setText(R.id.tv_remarks, entity?.remark)
                .setText(R.id.tv_date_latest_clue, entity?.allot_time)
                .addOnClickListener(R.id.iv_call)  //拨打电话
                .addOnClickListener(R.id.tv_backup)  //备用电话

        // Both branches are empty, so renter_order_id has no effect on the row.
        if(entity?.renter_order_id != null){
            if(entity.renter_order_id == "0"){
            }else{
            }
        }

        val headerIv = helper.getView<ImageView>(R.id.iv_header)
        // With no portrait the view gets the default image back, because recycled rows keep
        // whatever was loaded (or is still loading) for an earlier item.
        if (!TextUtils.isEmpty(entity?.head_portrait)) {
            ImageLoader.loadHeaderUrl(mContext, entity?.head_portrait, headerIv)
        } else {
            Glide.with(mContext).clear(headerIv)
            headerIv.setImageResource(R.mipmap.icon_header_default)
        }

        val tv_contact_status = helper.getView<TextView>(R.id.tv_contact_status)
        // Any is_connect other than "0", "1" or "2" (including null) leaves the status text and
        // colour from the recycled row.
        when(entity?.is_connect){
            "0"->{
                tv_contact_status.text = "未联系"
                tv_contact_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            }
            "1"->{
                tv_contact_status.text = "已成功联系"
                tv_contact_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            }
            "2"-> {
                tv_contact_status.text = "未联系成功"
                tv_contact_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF8E00))
            }
        }
    }
}
