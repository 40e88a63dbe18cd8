package com.gardevik.tourists.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 看房团询价 提示列表信息
 *
 * @property title 标题
 * @property content 内容
 */
@Parcelize
data class InquiryHouseTipsItemInfo(
    var title: String? = null,
    var content: String? = null
) : Parcelable
