package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName
import com.gardevik.base.entity.ShareInfo

/**
 * Every field is nullable, so a missing JSON key leaves null instead of failing the parse. Flags
 * such as is_need_confirm_trip_convention and is_good_agent come as the strings "1" or "0", not
 * booleans.
 */
data class SellListResp(
    @SerializedName("list") val list: List<Item>?,
    @SerializedName("top_banner_list") val top_banner_list: List<ShareInfo>?,
    val account_balance: String?, //账户可操作余额
    val charge_pic_url: String?, //充值页-充值图片
    val trip_convention_notice: String?, //公约提示文案
    val trip_convention_content_list: List<String>?, //公约内容列表
    val trip_convention_title: String?, //公约标题
    val is_need_confirm_trip_convention: String?, //是否需要签署公约1是0否
    val left_lottery_times: String?, // 剩余抽奖次数
    val achievement_desc: String?, //我的业绩和折扣点说明文案
    val agent_desc: String?, //跟我合作文案
    val forty_day_data: List<ItemExt>?,
    val is_good_agent: String?, //是否优质服务商1是0否
    val good_agent_introduce_url: String?, //优质经纪人介绍链接
    val highest_winning_amount: String?, //最高中奖金额
    val introduce_url: String?, //经纪人介绍页链接
    val level_info: LevelInfo? = null,
    val in_pre_alternate_cnt: String? = null, //等候预备执行看房人数
    val in_trip_cnt: String? = null, //正在执行看房人数
    val freeze_amount: String? = null, //冻结金额
    val pre_grab_success_notice: String? = null, //快速下单成功提示
    val connect_server_pic_url:String? = null,
    val connect_server_content_top:String? = null,
    val connect_server_content_bottom:String? = null,
) {

    /**
     * Prices, counts and flags are kept as strings exactly as sent, so callers must parse them and
     * handle null or non-numeric text themselves.
     */
    data class Item(
        val id: String?,
        val comment: String?,
        val trip_time: String?,
        val order_place: String?,
        val ten_user_id: String?,
        val push_id: String?,
        val house_num: String?, //来源单编号
        val price: String?,
        val area_name: String?,
        val origin_price: String?,
        val status: String?,
        val ext_list: List<ItemExt>?,
        var discount_point: String? = null, //折扣点
        val is_special_discount: String? = null, //是否是快速抢单:1是0否
        val direct_buy_notice: String? = null, //快速抢单弹窗提示
        val button_list: List<Button>? = null, //抢单按钮列表
        val collect_fee_str: String? = null, //抢单要收取的费用
        val is_show_alternate_btn: String? = null, //是否展示备用费按钮:1是0否
        val renter_budget: String? = null, //租户预算
        val will_earn_commission: String? = null, //预计赚佣
        val house_position: String? = null, //地图定位地址
        val view_house_person_num: String? = null, //当前看房人数
    )

    /**
     * A plain class, not a data class, so two instances compare by identity and have no copy or
     * generated toString.
     */
    class LevelInfo (
        val level_image_url: String?,//等级图片
        val level_desc: String?,//等级文案
        val level_desc_highlight: String?,//等级文案高亮
        val none_level_discount_content: String?,
        val level_introduce_list: List<LevelIntroduce>?,//等级介绍列表
    )

    class LevelIntroduce (
        val title: String?,
        val content_list: List<String>?,
    )

    /**
     * Title and content pairs shared by Item.ext_list and forty_day_data.
     */
    data class ItemExt(val title: String?, val content: String?)

    /**
     * Entries of Item.button_list; bg_color is the raw string from the response and is not checked
     * before use.
     */
    class Button(
        val buy_type: String?, //收费类型
        val amount_desc: String?, //收费描述
        val charge_desc: String?, //收费
        val bg_color: String?, //背景色
        val tag: String?, //tag标签信息
    )
}
