package com.gardevik.base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShareInfo : Serializable {
    var image_url: String? = null
    var title: String? = null
    var desc: String? = null
    var web_url: String? = null
    var share_pic_url: String? = null
    var need_login: String? = null
    var can_share: String? = null
    var module_url: String? = null
    var mark: String? = null
    var type: String? = null
    /** 跳转类型 */
    @SerializedName("jump_type")
    var jumpType = 0
    var urlScheme:String?=null
}
