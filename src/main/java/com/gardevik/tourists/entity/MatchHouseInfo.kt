package com.gardevik.tourists.entity

/**
 * Every field is a String defaulting to empty, so a missing value reads as "" rather than null,
 * including numeric ones like month_rent and status.
 */
class MatchHouseInfo {

    /**
     * 房源ID
     */
    var house_id:String = ""

    /**
     * 1=合租，2=整租
     */
    var hire_way:String =""

    /**
     * 房源带看/暗访
     */
    var house_source:String =""

    /**
     * 卧室带看/暗访
     */
    var room_detail:String  =""
    /**
     * 命中模板ID
     */
    var template_id:String = ""

    /**
     * 出租套内面积，卧室匹配时返回
     */
    var rent_area:String = ""

    /**
     * 套内面积
     */
    var floor_area:String = ""

    /**
     * 月租金
     */
    var month_rent:String = ""

    /**
     * 房源主图
     */
    var house_main_image : String  = ""

    /**
     * 小区名称
     */
    var subdistrict_name :String = ""

    /**
     * 商区ID
     */
    var area_id:String  =""
    /**
     * 城市ID
     */
    var city_id:String  =""

    /**
     * 房源状态 3租金下架状态、4已出租状态
     */
    var status:String =""
}
