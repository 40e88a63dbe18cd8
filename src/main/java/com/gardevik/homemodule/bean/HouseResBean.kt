package com.gardevik.homemodule.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.gardevik.base.entity.HouseLabel
import kotlinx.parcelize.Parcelize

/**
 * 描述 首页房源 bean
 */
@Parcelize
class HouseResBean(
        var house_id: String? = "",
        var rent_type: String? = "",
        var house_labels: MutableList<String>? = ArrayList(),
        var rank_weight: String? = "",
        var house_image_desc: String? = "",
        var is_has_video: String? = "",
        var floor_area: String? = "",
        var house_main_image: String? = "",
        var house_title: String? = "",
        var house_desc: String? = "",
        var house_address_desc: String? = "",
        var house_area_desc: String? = "",
        var house_tags: MutableList<HouseLabel>? = ArrayList(),
        var month_rent: String? = "",
        var activity_type: String? = "",
        var is_charter: String? = "",
        var lat: String? = "",
        var lon: String? = "",
        var subdistrict_id: String? = "",
        var subdistrict_name: String? = "",
        var subdistrict_address: String? = "",
        var lan_co_type: String? = "",
        var lan_co_id: String? = "",

        var is_owner: String? = "",//是否为业主 1 是 不传或传0 不是
        var house_photo_num: String? = "",//房源照片数量
        var hire_way: String? = "",//整租0（隐藏） 合租1
        var is_true_photo: String? = "",//是否真实照片 0未填写、1 真实照片 、 2 非真实照片
        var create_type: String? = "",//OW0 非业主创建，OW1 业主创建，OW4 商家楼盘
        var floor: String? = "", //所在楼层
        var room_detail: String? = "", //房型
        var house_type: String? = "",
        var area_info: String? = "", //面积
        var room_direction: String? = "", //房间朝向
        var room_type: String? = "", //房型
        var brand_tag_img_url: String? = "", //品宅填空图片
        var house_status: String? = "", // 1 待确认  2 已确认  3 已签房 4 自由行 5 已退房

        var house_comment: String? = "",//	置顶房源+字段
        var publish_time: String? = "",//	发布时间
        var not_show: String? = "",//	房源是否隐藏，1为隐藏，仅auth表（认证编辑房源列表）有该字段
        var is_member: String? = "",//	用户是否会员
        var is_first_res: Boolean = false,

        var appointment_time_tag: String? = "",// 看房时间标签
        var is_appointment: String? = "",// 房源是否可以约看（1为可以约看）
        var appointment_time: String? = "",// 约看房的时间提示
        var appointment_id: String? = "", // 约看房id
        var is_auth: String? = "", // 二次确认字段

        var vip_house_cnt: Int = 0,//大牌房源套数（Vip套数
        var member_house_mask: String? = "",//大牌房源蒙版

        var is_high_quality: String? = "",// 高质房源
        @SerializedName("commute_time")
        var commute_minute: String? = null,// 到达公司时间

        val friend_share: String? = "",//	好友规则
        val douyin_share: String? = "",//	抖音规则
        var is_sel: Boolean = false,//判断是否选中房源(批量分享抖音 规则分享用到)
        var is_share_entrust_chat: String? = "",//	是否支持分享到聊天界面

        var has_hot_mask: String? = "",//热门房源蒙版
        var vip_hide_text: String? = "",//大牌房蒙版标签

        var sale_info: SaleInfo? = null,//房源售卖信息

        var month_rent_text: String? = "",//	单独显示月租文案

        var short_rent_type: String? = "", //房源标签  1长短租有价格  2仅短租房源返回

        var is_price_half: String? = "" //买一赠一活动， 1生效
) : MultiItemEntity, Parcelable {

    // Nested so it parcels with its parent: @Parcelize needs every field Parcelable, so sale_info
    // can be written into a Bundle or Intent along with the house. All fields are nullable with no
    // defaults, so Gson may leave any of them null when a key is absent; callers must null-check
    // rather than expect empty strings.
    @Parcelize
    class SaleInfo(
            val is_sale: String?, // 是否在售（1在售）
            val total_price: String?, // 总价
            val floor_area: String?, // 面积
            val unit_price: String?, // 单价
            val sale_house_title: String?, // 房源标题
            val is_elevator_text: String?, // 有无电梯
            val floor_text: String? // 楼层
    ) : Parcelable

    // Every house row reports type 1, so a multi-type adapter renders all HouseResBean items with
    // the layout registered for 1. Changing this value without registering a matching layout
    // leaves these rows without a view type to bind to; other list entries must use different
    // numbers to get a different layout.
    override fun getItemType() = 1
}
