package com.bradevik.elvalio.coremodule.filter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterGroupItem(

    // 分组
    @SerializedName("id")
    val id: String,
    // 名称，如 区域
    @SerializedName("name")
    val name: String,
    // 展示控件，如：single_select
    @SerializedName("type")
    val type: String,
    // 支持选择个数
    @SerializedName("max_select_count")
    val maxSelectCount: Int,
    // 传给服务端的参数 key
    @SerializedName("key")
    val key: String?,
    // 默认选中项的 id
    @SerializedName("default_select_id")
    val defaultSelectId: String?,

    @SerializedName("child_list")
    val childList: List<FilterItem>,
    // 一些功能性筛选，不适用于某些模块，则指定不适用的页面
    @SerializedName("unsupport_page")
    val unsupportPage: List<String>? = null,
    // 支持的页面
    @SerializedName("support_page")
    val supportPage: List<String>? = null
) : Parcelable {
    /**
     * Identity is the id alone, so groups with the same id but different names or children are
     * equal and collapse in sets and map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FilterGroupItem

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes only id, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

}
