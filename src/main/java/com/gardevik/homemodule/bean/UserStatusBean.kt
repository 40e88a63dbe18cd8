package com.gardevik.homemodule.bean

class UserStatusBean {
    /**
     * Fields default to "" except where null is the default, so callers check both empty and null.
     */
    var is_need_pay: String? = ""
    /**
     * 套餐共读认证状态
     */
    var package_auth_status: String? = ""

    var is_close_auth: String? = ""


    /**
     * Non-null type: unlike its neighbours, it cannot hold null.
     */
    var is_close_call_out_auth = "" // call-out认证状态结束
    var is_need_check_face: String? = "" // 是否需要进行 人脸核验

    var customer_service_wechat_url: String? = null // 微信二维码

    var sure_cooperation_reading = ""// 套餐共读签约状态
}
