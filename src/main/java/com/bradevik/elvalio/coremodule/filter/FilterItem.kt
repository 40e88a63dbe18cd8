package com.bradevik.elvalio.coremodule.filter

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterItem(

    // 筛选项
    @SerializedName("id")
    val id: String,

    // 筛选项名称
    @SerializedName("name")
    val name: String,

    // 筛选项的 key
    @SerializedName("key")
    val key: String,

    // 筛选项的值
    @SerializedName("value")
    var value: String,

    // 是否默认选中
    @SerializedName("is_default_select")
    val isDefaultSelect: Boolean,

    // 互斥项的 id
    @SerializedName("mutex_ids")
    val mutexIds: Array<String>?,

    // 仅支持部分城市
    @SerializedName("support_city_ids")
    val supportCityIds: Array<String>?,

    // 不支持部分城市
    @SerializedName("unsupport_city_ids")
    val unsupportCityIds: Array<String>?,

    // 一些功能性筛选，不适用于某些模块，则指定不适用的页面
    @SerializedName("unsupport_page")
    val unsupportPage: Array<String>?,

    // 支持的页面
    @SerializedName("support_page")
    val supportPage: List<String>? = null,
    // 图标
    @SerializedName("icon")
    val icon: String? = null,

    // 是否被选中
    @Expose(serialize = false, deserialize = false)
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Hand-written because data class equality compares arrays by reference; here arrays are
     * compared element by element. supportPage and icon are left out, so items that differ only in
     * those fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterItem

        if (id != other.id) return false
        // isSelected and value are mutable and part of equality, so selecting an item or changing
        // its value changes whether it equals another item.
        if (isSelected != other.isSelected) return false
        if (name != other.name) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (isDefaultSelect != other.isDefaultSelect) return false
        if (mutexIds != null) {
            if (other.mutexIds == null) return false
            if (!mutexIds.contentEquals(other.mutexIds)) return false
        } else if (other.mutexIds != null) return false
        if (supportCityIds != null) {
            if (other.supportCityIds == null) return false
            if (!supportCityIds.contentEquals(other.supportCityIds)) return false
        } else if (other.supportCityIds != null) return false
        if (unsupportCityIds != null) {
            if (other.unsupportCityIds == null) return false
            if (!unsupportCityIds.contentEquals(other.unsupportCityIds)) return false
        } else if (other.unsupportCityIds != null) return false
        if (unsupportPage != null) {
            if (other.unsupportPage == null) return false
            if (!unsupportPage.contentEquals(other.unsupportPage)) return false
        } else if (other.unsupportPage != null) return false

        return true
    }

    /**
     * Uses the same fields as equals, with contentHashCode for the arrays. Because isSelected and
     * value are included, changing either one after the item goes into a HashSet or HashMap key
     * leaves it filed under its old hash, so lookups and removals can miss it.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + isDefaultSelect.hashCode()
        // A null array adds 0, the same as an absent value.
        result = 31 * result + (mutexIds?.contentHashCode() ?: 0)
        result = 31 * result + (supportCityIds?.contentHashCode() ?: 0)
        result = 31 * result + (unsupportCityIds?.contentHashCode() ?: 0)
        result = 31 * result + (unsupportPage?.contentHashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }
}
