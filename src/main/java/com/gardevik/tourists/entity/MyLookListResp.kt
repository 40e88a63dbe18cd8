package com.gardevik.tourists.entity

/**
 * The list and every nested field are nullable, so an absent key gives null rather than empty.
 */
class MyLookListResp(
    val look_list:List<Item>?
) {
    class Item(
        val look_id:String?,
        val look_time_desc:String?,  //预约时间
        val look_status:String?,
        val im_group_id:String?,
        val meet_place:String?,
        val agency:Agency?,
        val renter:Renter?,
        val house_list:List<House>?
    )

    class Agency(
        val nickname:String?,
        val head_portrait:String? //头像
    )

    class House(
        val house_id:String?,
        val house_main_image:String?,
        val title:String?,
        val month_rent:String?,   //月租金
        val is_rec:String?
    )

    class Renter(
        val nickname:String?,
        val head_portrait:String?,
        val im_uid:String?
    )
}
