package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * 房源信息
 */
data class PushHouseBean(
    /**
     * 房源id
     */
    @SerializedName("house_id")
    var houseId: String?,
    /**
     * 房源主圖
     */
    @SerializedName("house_main_image")
    var houseMainImage: String?,
    /**
     * 房源社區
     */
    @SerializedName("s_name")
    var sName: String?,
    /**
     * 房間詳情
     */
    @SerializedName("room_detail")
    var roomDetail: String?,
    /**
     * 月租
     */
    @SerializedName("month_rent")
    var monthRent: String?,
    /**
     * 面積
     */
    @SerializedName("floor_area")
    var floorArea: String?,
    /**
     * 房源地址
     */
    @SerializedName("s_address")
    var sAddress: String?,
    /**
     * 房間名稱
     */
    @SerializedName("room_name")
    var roomName: String?,
    /**
     * 房源面積
     */
    @SerializedName("rent_area")
    var rentArea: String?,
    /**
     * 客廳數
     */
    var livingroom: String?,
    /**
     * 臥室數
     */
    var bedroom: String?,
    /**
     * 浴室數
     */
    var bathroom: String?,

    /**
     * 房源戶型展示文本
     */
    @SerializedName("house_info_concat_two")
    var houseInfoConcatTwo: String?
)
