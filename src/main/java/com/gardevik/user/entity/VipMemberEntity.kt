package com.gardevik.user.entity

/**
 * vip会员信息实体
 */
class VipMemberEntity {

    /**
     * vip会员信息 用户基础配置信息
     */
    var user_vip: UserInfo? = null

    /**
     * vip特权
     */
    var vip_powers: List<VipPrivilegeInfo>? = null

    /**
     * vip服务配置
     */
    var package_config: List<PackageConfig>? = null

    /**
     * vip用户头像
     */
    var head_portrait: String? = null

    /**
     * 用户手机号
     */
    var user_mobile: String? = ""

    /**
     * vip价格信息
     */
    var pay_type: ArrayList<PayInfo>? = null

    /**
     * 是否显示原价 0：否 1：是
     */
    var is_pay_origin_price: String? = ""

    /**
     * vip服务协议
     */
    var vip_rule: String? = ""

    /**
     * vip 详细权益
     */
    var vip_privilege: String? = ""

    /**
     * vip服务协议 自动续费
     */
    var service_agreement: String? = ""

    /**
     * 背景图
     */
    var background_img: String? = ""

    /**
     * 推荐可刷新房源数
     */
    var vip_house_cnt: String? = ""

    /**
     * 轮播图
     */
    var banner: List<BannerInfo>? = null

    /**
     * 活动入口
     */
    var vip_activity_info: VipActivityInfo? = null

    /**
     * vip用户基础信息
     */
    class UserInfo {

        /**
         * Holds the id as a string with an empty-string default, so an unset id reads as "" rather
         * than null unless the payload sends an explicit null.
         */
        var vip_id: String? = ""

        //开始时间
        var start_time: String? = ""

        //vip到期时间
        var expiration_time: String? = ""

        //vip时长 支付过的 内部使用
        var vip_day_cnt: String? = ""

        /**
         * Defaults to null, unlike the sibling time fields that default to "".
         */
        var vip_day_str: String? = null

    }

    /**
     * vip特权信息
     */
    class VipPrivilegeInfo {
        //图标 可根据特权内容遍历获取图标
        var action_title: String? = null

        //标题
        var content: String? = null

        //标题颜色部分
        var att_color: String? = null

        //标题颜色字体浓重部分
        var att_contents: List<String>? = null

        //跳转uri
        var module_url: String? = null

    }

    /**
     * 价格信息
     */
    class PayInfo {

        /**
         * 标题
         */
        var title: String? = ""

        /**
         * 支付类型 范例6个月
         */
        var pay_type: String? = ""

        /**
         * 原价文案 限时文案
         */
        var origin_amount_desc: String? = ""

        /**
         * 原价
         */
        var origin_amount: String? = ""

        /**
         * 折扣价
         */
        var new_amount: String? = ""

        /**
         * 标签文案
         */
        var show_label: String? = ""

        /**
         * Nullable flag defaulting to false; a null from the payload still has to be treated as
         * unselected by readers.
         */
        var selected: Boolean? = false

        /**
         * Kept as a string flag rather than a Boolean, so callers compare its text value instead
         * of testing true or false.
         */
        var is_underline: String? = ""

        var price_desc: String? = ""

        /**
         * Stored as text, so any day arithmetic needs a parse that can fail on empty or
         * non-numeric values.
         */
        var vip_day: String? = ""

        var active_desc: String? = ""

    }

    /**
     * vip配置信息
     */
    class PackageConfig {
        //vip套餐id
        var vip_package_id: String? = ""

        //vip价格
        var amount: String? = ""

        //可更新房源数配置
        var house_cnt: String? = ""

        /**
         * Same nullable selection flag as PayInfo, starting unselected for every package config.
         */
        var selected: Boolean? = false


    }

    /**
     * 活动入口
     */
    class VipActivityInfo(
        //标题
        var content: String? = null,

        //标题连接部分
        var att_contents: String? = null,

        //标题样式
        var att_color: String? = null,

        //标题样式
        var att_size: String? = null,

        //跳转链接
        var module_url: String? = null
    )

    /**
     * 轮播图
     */
    class BannerInfo {

        var title: String? = null

        //图片url
        var image_url: String? = null

        //原生跳转url
        var module_url: String? = null

        //h5跳转url
        var web_url: String? = null

        /**
         * Sits beside module_url and web_url as another link field, and unlike them uses
         * camelCase, so a snake_case payload key would not map onto it by name.
         */
        var urlScheme: String? = null

    }
}
