package com.gardevik.trace.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.gardevik.trace.adapter.CallRecordAdapter

/**
 * @InterfaceName: 电话记录档
 */
class CallRecordEntity {
    var is_purchased = "" //是否购买房东联系方式 0 否 1 是
    var end_time_text: String = ""//会员到期提示
    var is_today_pay = "" //今日是否购买
    var list = mutableListOf<RecordEntity>()

    class RecordEntity : MultiItemEntity {
        var call_id: String = ""
        // Kept as a string code, not a boolean: three states, compared as text.
        var is_connect = ""//0 未接听 1 已接通 2 对方拒接
        var call_comment: String = ""//通话备注
        var house_id = ""
        var create_time: String = ""
        var is_answer_record: String = ""
        var subdistrict_name = ""
        var room_type = ""
        var title = ""
        var house_status = ""
        var land_name = ""
        var not_show: String = "" //0未下架  1已下架
        // Nullable with an empty default, so readers must handle null as well as "".
        var is_high_quality: String? = "" //是否优质房源 -0否 1是
        var has_hot_mask: String? = ""
        var vip_hide_text:String?="" //座机号提示语
        var sale_info: SaleInfo? = null

        // The row type comes from the adapter, so every record uses the layout the adapter
        // registers for records.
        override fun getItemType(): Int
            = CallRecordAdapter.recordItemType
    }
    /**
     * The JSON key is snake_case, so the annotation maps "is_sale" onto the camelCase property.
     */
    class SaleInfo (
            @field:SerializedName("is_sale")
            val isSale: String?
            )
}
