/*
 * Binds each record's avatar, nickname, time and house line. The type picks which time field is
 * shown and whether a missed call is marked.
 */
package com.gardevik.tourists.adapter

import android.widget.ImageView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.OpenPackageRecordResp

/**
 * 房源包记录：type 0 一行一次通话（未接通标“未接”），1 一行一次开通。
 */
class OpenPackageRecordAdapter(private val type: Int) :
    BaseQuickAdapter<OpenPackageRecordResp.Item, BaseViewHolder>(R.layout.item_open_package_record) {

    override fun convert(helper: BaseViewHolder, item: OpenPackageRecordResp.Item) {
        ImageLoader.loadHeaderUrl(mContext, item.headimg, helper.getView<ImageView>(R.id.ivHead))
        val time = if (type == 0) item.call_time else item.open_time
        // Only call records get a mark. With type 1 the state is always empty; with type 0 any
        // is_connect other than "1", null included, counts as missed.
        val state = if (type == 0 && item.is_connect != "1") "未接" else ""
        helper.setText(R.id.tvName, item.nickname)
            .setText(R.id.tvTime, time)
            .setText(R.id.tvHouse, (item.sub_name ?: "") + " " + (item.month_rent ?: ""))
            .setText(R.id.tvState, state)
    }
}
