/*
 * Binds each NoPhotoHouse entry to one item_message_head row, showing a name line, the message
 * text and the time.
 */
package com.gardevik.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.message.R
import com.gardevik.message.entity.NoPhotoHouseListEntity
import kw.StringUtils

class MessageHeadAdapter : BaseQuickAdapter<NoPhotoHouseListEntity.NoPhotoHouse, BaseViewHolder>(R.layout.item_message_head) {


    override fun convert(helper: BaseViewHolder, item: NoPhotoHouseListEntity.NoPhotoHouse?) {
        // The name line is the subdistrict name shortened by StringUtils.ellipsize with a limit of
        // 10, then "·", then the rent and 元/月. A null item leaves the time text empty.
        helper.setText(R.id.tv_name,StringUtils.ellipsize(item?.subdistrict_name,10)+"·"+item?.month_rent+ "元/月")
            .setText(R.id.tv_message,item?.msg_txt).setText(R.id.tv_time,item?.time?:"")

    }
}
