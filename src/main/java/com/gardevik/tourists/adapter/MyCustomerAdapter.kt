/*
 * Binds a customer's avatar, nickname, appointment time and house line into each row, and
 * registers tvSelect for the item-child listener.
 */
package com.gardevik.tourists.adapter

import android.widget.ImageView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.MyCustomerBean

/**
 * 我的客户：一行一位预约看房的客户；点击“查看房源”由 item child click 处理。
 */
class MyCustomerAdapter :
    BaseQuickAdapter<MyCustomerBean.Customer, BaseViewHolder>(R.layout.item_my_customer) {

    override fun convert(helper: BaseViewHolder, item: MyCustomerBean.Customer) {
        ImageLoader.loadHeaderUrl(mContext, item.avatarUrl, helper.getView<ImageView>(R.id.ivAvatar))
        // A null appointment time, subdistrict or rent becomes empty text, so those parts never
        // show null.
        helper.setText(R.id.tvName, item.nickname)
            .setText(R.id.tvTime, "预约时间：" + (item.appointment_time ?: ""))
            .setText(R.id.tvHouse, (item.subdistrict_name ?: "") + " " + (item.month_rent ?: ""))
            .addOnClickListener(R.id.tvSelect)
    }
}
