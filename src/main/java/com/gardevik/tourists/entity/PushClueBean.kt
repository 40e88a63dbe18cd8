/*
 * Holds one pushed viewing lead as decoded from JSON by Gson, which matches each snake_case key to
 * a Kotlin property through @SerializedName. Every value arrives as a nullable String, flags,
 * times and the share rate included, so callers must null-check and parse them before use.
 */
package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * Because every property is nullable, a key missing from the response leaves that property null
 * instead of failing decoding. The generated equals, hashCode and copy cover all twenty-six
 * properties, and since they are vars, changing one after the object is put into a hash-based set
 * or map changes its hash.
 */
data class PushClueBean(
    @SerializedName("is_own_push") var isOwnPush: String?,     //是否是自己的推送
    @SerializedName("head_img") var headImg: String?,          //发布人头像
    @SerializedName("trip_time") var tripTime: String?,        //看房时间
    @SerializedName("clock_time") var clockTime: String?,      //计时开始时间
    @SerializedName("clock_time_end") var clockTimeEnd: String?,      //计时结束时间
    @SerializedName("order_place") var orderPlace: String?,    //看房位置
    @SerializedName("share_rate") var shareRate: String?,      //分成比例
    @SerializedName("user_name") var userName: String?,        //发布人姓名
    @SerializedName("push_id") var pushId: String?,            //推送ID
    @SerializedName("push_time") var pushTime: String?,        //推送时间
    @SerializedName("ten_user_id") var tenUserId: String?,     //租客用户ID
    @SerializedName("grab_tips") var grabTips: String?,        //抢单规则提示
    @SerializedName("remark") var remark: String?,             //推送备注
    @SerializedName("type") var type: String?,                 //类型
    @SerializedName("trip_type") var tripType: String?,        //带看方式
    @SerializedName("status") var status: String?,             //状态
    @SerializedName("original_push_id") var originalPushId: String?,             //原始推送的线索id
    @SerializedName("is_urgent") var isUrgent: String?,             //是否加急
    @SerializedName("rush_push") var rushPush: String?,           //是否抢推
    @SerializedName("push_user_mobile") var pushUserMobile: String?,           //推送人的手机号
    @SerializedName("is_assign") var isAssign: String?,         //是否为指定线索
    @SerializedName("able_grab") var ableGrab: String?,         //是否可以抢单
    @SerializedName("show_type") var showType: String?,         //群发消息状态
    @SerializedName("show_msg") var showMsg: String?,                //客户线索群发消息
    @SerializedName("rob_time") var robTime: String?,                //抢单时间
    @SerializedName("is_own_house") var isOwnHouse: String?          //是否为自有房源
)
