package com.gardevik.homemodule.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates parcel code only for primary-constructor properties, so every field is one.
 */
@Parcelize
class VipLotteryPopContentBean(
    var title: String? = null, // 标题
    var content: String? = null,
    var content_highlight: String? = null,
    var invalid_content: String? = null,
    var invalid_content_highlight: String? = null,
    var btn_content: String? = null, // 按钮内容
    var btn_module_url: String? = null, // 按钮跳转url
    var image_url: String? = null
) : Parcelable
