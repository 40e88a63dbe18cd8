package com.gardevik.tourists.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.tourists.adapter.GrabCustomerAdapter
import java.util.ArrayList

/**
 * Defaults are empty strings and an empty list, so an absent field reads as "" rather than null.
 */
class ClueListEntity {

    var area_msg: String = "" // 区域本月的线索总数
    var rob_clue_cnt: String = ""
    var on_rob_push: String = ""

    var clue_list: List<ClueItem> = ArrayList()

    class ClueItem : MultiItemEntity {

        var record_id: String = ""
        var renter_order_id: String = ""

        // 0准客户，1普通客户，2关注客户，3入住客户，4无效客户
        var clue_title: String = ""

        var clue_create_time: String = ""
        var remark: String = ""

        // Every item reports the same view type taken from the adapter, so the list shows a single
        // clue layout.
        override fun getItemType(): Int {
            return GrabCustomerAdapter.TYPE_CLUE_ITEM
        }

        var renter_user_id: String = ""
        var user_mobile: String = "" // 租客联系电话
        var subdistrict_name: String = ""
        var dd_call_name: String = ""
        var area_name: String = ""

        // 是否抢单的线索（1是,0否）
        var is_rob: String = ""

        var head_portrait: String = ""

        var top_level: String = ""

        // 是否附近 1是 0 否
        var isNearby = false
        //增加线索去标签项
        var remark_label: String = ""

        // 新增是否接听去听录音标签
        var call_answered: String? = null

        // 新增来源
        var clue_source_desc: String = ""
    }
}
