package com.gardevik.topic.entity

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, so adding, removing or reordering fields changes
 * the parcel layout. Most fields are nullable strings defaulting to empty, while yuan_content,
 * price, address, images, is_vip_user, is_recharge and cgf_reply default to null; callers must
 * handle both.
 */
@Parcelize
data class TopicInfoBean(

    var post_id: String? = "",//帖子id
    var mobile: String? = "",//电话号码
    var portrait: String? = "",//头像
    var city_info: String? = "",//城市
    var status: String? = "",//帖子状态
    var status_text: String? = "",//帖子状态文本
    var msg_text: String? = "",//弹框文案
    var post_type: String? = "",//帖子类型id
    var post_type_name: String? = "",//帖子类型名称
    var content: String? = "",//帖子标题
    var yuan_content: String? = null,//帖子内容
    var price: String? = null,//价格
    var address: String? = null,//地址
    var c_num: String? = "",//回复数
    var v_num: Int = 0,//查看数
    var images: List<String>? = null,//帖子图片
    var time: String? = "",//发布时间
    var is_like: String? = "",//是否喜欢
    var show_call: String? = "",//是否展示打电话按钮
    var area_id: String? = "",
    var area_name: String? = "",

    val is_vip_user: String? = null,//是否是VIP用户
    var is_recharge: String? = null,//是否已回复

    var cgf_reply: String? = null

) : Parcelable, MultiItemEntity {
    /**
     * Every instance reports item type 2 to the multi-item adapter; changing it makes the adapter
     * pick a different layout for topics.
     */
    override fun getItemType(): Int
        = 2
    
}
