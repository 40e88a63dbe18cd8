package com.gardevik.homemodule.bean

/**
 * Holds one survey task with the location and label fields of SurveyHouse, plus expire_time,
 * audit_status and repeat_expire_time, all nullable.
 */
class SurveyTask(
    val task_id: String?,
    val house_id: String?,
    val subdistrict_name: String?,
    val month_rent: String?,
    val house_address: String?,
    val area_address: String?,
    val subway_address: String?,
    val sub_lonNew: String?,
    val sub_latNew: String?,
    val expire_time: String?, //倒计时
    val lable_info: List<LableInfo>?,
    val audit_status: String?,
    val repeat_expire_time: String?
)
