/*
 * Gson fills each property from the JSON key of the same name, except packageValue, which reads
 * the key package because package is a reserved word in Kotlin.
 */
package com.gardevik.base.entity

import com.google.gson.annotations.SerializedName

/**
 * 微信支付参数：SignEntity.sign 中的 JSON
 */
class WxPayEntity {
    var appid: String? = null
    var mch_id: String? = null // 商户号
    var prepay_id: String? = null
    var nonce_str: String? = null
    var time_stamp: String? = null

    @SerializedName("package")
    var packageValue: String? = null
    var sign: String? = null
}
