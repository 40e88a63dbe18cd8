package com.gardevik.tourists.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 看房团询价 提示信息
 *
 * @property title 标题
 * @property desc 描述
 * @property list 列表信息
 * @property limit_pop 限制弹窗信息
 */
@Parcelize
data class InquiryHouseTipsInfo(
    var title: String? = null,
    var desc: String? = null,
    var list: List<InquiryHouseTipsItemInfo>? = null,
    var limit_pop: LimitPopInfo? = null
) : Parcelable
