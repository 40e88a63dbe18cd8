package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

class BeforeGrabPushResp(

    val status: String?,
    val title: String?,
    val content: String?,
    val discount_list: List<DiscountInfo>,
    val left_lottery_times: String?,
    val highest_winning_amount: String?,
    @SerializedName("is_auth")
    val isAuth: String?,
    // 优惠抵抗钱量
    @SerializedName("discount_coupon_amount")
    val discountCouponAmount: String?,
    //优惠券id
    @SerializedName("discount_coupon_id")
    val discountCouponId: String?,
    val discount_type: String? = null, // 1-省x元 2-x折 3-免费(优惠金额)
    val level_discount_amount: String? = null,//最大优惠额度(比如限时免费任务优惠额度 可能无优惠券 默认为0)
    val origin_price: String? = null,//(原价)
    val level_discount_desc: String? = null,//(优惠描述 例如85折 免费)

    val freeze_mount: String? = null,//兑换t币会员需要t币

    ){

}
