package com.gardevik.homemodule.bean

class VipLotteryResultBean {
    var activity_id: String? = null // 活动id
    var lottery_price: String? = null // 中奖金额
    var invalid_time: String? = null // 失效时间
    /**
     * Nullable; a result may come with no popup content.
     */
    var popup_content: VipLotteryPopContentBean? = null // 弹框内容
}
