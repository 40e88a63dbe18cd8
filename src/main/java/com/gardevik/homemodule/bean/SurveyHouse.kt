/*
 * Holds one house entry with task and house ids, rent, address lines, coordinates in sub_lonNew
 * and sub_latNew, labels, mask_house and publish_time.
 */
package com.gardevik.homemodule.bean

class SurveyHouse(
    val task_id: String?,
    val house_id: String?,
    val subdistrict_name: String?,
    val month_rent: String?,
    val house_address: String?,
    val area_address: String?,
    val subway_address: String?,
    val sub_lonNew: String?,
    val sub_latNew: String?,
    val lable_info: List<LableInfo>?,
    val mask_house: String?, //手机号脱敏信息
    val publish_time: String? //发布时间
)
