package com.gardevik.tourists.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.tourists.adapter.NewContactedTouristsAdapter

/**
 * Fields default to empty values, so a missing key yields an empty list or blank string rather
 * than null.
 */
class ContactTouristsEntity {
    var clue_list: MutableList<ClueEntity> = mutableListOf()
    var is_purchased: String = ""
    var end_time_text: String = ""
    var is_today_pay: String = ""

    /**
     * Every clue reports the same item type, taken from NewContactedTouristsAdapter, so that
     * adapter decides which layout these rows use.
     */
    class ClueEntity : MultiItemEntity {
        var rent_user_id: String = ""
        var record_id: String = ""
        var head_portrait: String = ""
        var mobile: String = ""
        var area_name: String = ""
        var remark: String = ""
        var is_connect: String = ""
        var remark_label: String = ""
        var allot_time: String = ""
        var fail_time: String = ""
        var renter_name: String = ""
        var renter_order_id: String = ""
        var is_58: String = ""
        override fun getItemType(): Int
            = NewContactedTouristsAdapter.clueItemType()
    }


}
