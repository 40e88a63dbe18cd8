package com.gardevik.homemodule.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by the SerializedName keys, so renaming properties is safe.
 */
class DoLotteryResp(
    @SerializedName("gift_level")
    val giftLevel : String?,  //礼包等级
    @SerializedName("image_module_url")
    val imageModuleUrl : String?,  //中奖信息
) {
}
