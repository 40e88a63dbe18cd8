package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * Top-level fields map snake_case JSON keys to camelCase names through SerializedName; nested
 * classes keep the raw key names instead.
 */
class CouponDiscountListResp(
    @SerializedName("top_pic_url") val topPicUrl: String?,
    @SerializedName("task_list") val taskList: List<Task>?,
    @SerializedName("coupon_list") val couponList: List<Coupon>?
) {
    class Task(
        val title: String?,
        val status: String?,
        val status_desc: String?,
        val jump_url: String?,
        val list: List<TaskItem>?
    )

    class TaskItem(
        val icon: String?,
        val content: String?
    )

    /**
     * discount_type is the only non-nullable field here.
     */
    class Coupon(
        val discount_coupon_id: String?,
        val amount: String?,
        val amount_limit_desc: String?,
        val status: String?,
        val type_desc: String?,
        val jump_url: String?,
        val valid_time_desc: String?,
        val bottom_desc: String?,
        val discount_type: String
    )
}
