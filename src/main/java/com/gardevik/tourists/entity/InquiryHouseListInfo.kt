package com.gardevik.tourists.entity

/**
 * 看房团询价 房源列表信息
 *
 * @property house_list 房源列表
 */
data class InquiryHouseListInfo(
    var house_list: List<InquiryMatchHouseInfo>? = null
)
