package com.gardevik.tourists.entity

/**
 * 看房团询价 匹配的房源信息
 *
 * @property house_id 房源id
 * @property subdistrict_id 小区id
 * @property subdistrict_name 小区名称
 * @property month_rent 月租金
 * @property house_title 标题
 * @property hire_way_desc 租期描述
 * @property house_desc 居/卧室
 * @property house_area_desc 位置
 * @property house_main_image 主图
 * @property rent_type 类型
 */
data class InquiryMatchHouseInfo(
    var house_id: String? = null,
    var subdistrict_id: String? = null,
    var subdistrict_name: String? = null,
    var month_rent: String? = null,
    var house_title: String? = null,
    var hire_way_desc: String? = null,
    var house_desc: String? = null,
    var house_area_desc: String? = null,
    var house_main_image: String? = null,
    var rent_type: String? = null
)
