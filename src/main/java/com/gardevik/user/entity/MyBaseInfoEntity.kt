package com.gardevik.user.entity

import java.io.Serializable

/**
 * Every field is a mutable var with a default, so an instance can be built empty and filled one
 * field at a time. Counts and flags are kept as text, so any arithmetic or flag check must parse
 * or compare the string.
 */
class MyBaseInfoEntity {
    /**头像*/
    var head_portrait : String? = null
    /**姓名*/
    var real_name : String? = null
    /**加入时间*/
    var join_blt :String? = null
    /**职务*/
    var position : String? = null
    /**集团推广*/
    var is_show_cgf_cooperation : String? = null
    /**个人简介*/
    var self_desc : String? = null
    /**个人服务业绩*/
    var service_cnt : String? = null
    /**个人评价量*/
    var eval_cnt : String? = null
    /**从业年限*/
    var work_years : String? = null
    /**页面查看优惠卷数量 已登录 NO,未登录的不显示*/
    var coupons_num : String = ""
    /**是否展示认证图标 auth_icon_url null 有值时展示 */
    var auth_icon_url : String? = null
    /**用户星级*/
    var star_level : String? = null
    /**用户ID*/
    var user_id : String? = null
    /**领导卡片信息*/
    var cgf_cooperation_info : CgfCooperationInfo? = null
    /**用户拓展等级 NO=已实名未认证的经纪人 YES=已实名认证的经纪人*/
    var lv_no : String = ""
    var end_time : String = ""
    var area_info : String = ""
    var is_auth : String = ""
    /**佣金:已登录 YES,未登录 NO*/
    var need_brokerage : String = ""
    /**会员入会:已登录 YES,未登录 NO*/
    var need_member : String = ""
    /**未认证人员点击某些功能（任务、钱包、为您服务）需提示“完成个人认证，马上可发布房源”，确认按钮跳转至认证入口,  正常流程：1.展示提示框，2．点击去认证跳转到认证入口，3.点击取消提示框消失*/
    var need_auth : String = ""
    /**任务列表 完成了就不可抓图了
     * 已登录 YES,未登录 NO*/
    var need_task : String = ""
    /**带看 可带看房源列表*/
    var  need_inquiry : String? = ""
    /**已登录 YES,未登录 NO*/
    var need_guest : String = ""
    /**我的钱包**/
    var need_wallet : String? = ""
    var take_look : String? = ""

    /**
     * This stays null when no area ordering is present. Callers must handle the null case.
     */
    var area_sort:AreaSort? = null


    /**
     * As a data class, two AreaSort values are equal when all three fields match.
     */
    data class AreaSort (
        val sort_no: String?,
        val is_hot: String?,
        val area_id: String?
    )

    /**
     * This class implements Serializable, so it can be passed on its own even though the outer
     * class does not.
     */
    class CgfCooperationInfo: Serializable {
        var position : String? = null
        var position_name : String? = null
        var superior_mobile : String? = null
        var superior_name : String? = null
        var superior_user_id : String? = null
    }
}
