package com.gardevik.tourists.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson fills these fields from JSON, so any may be null when a key is absent. The last three have
 * no SerializedName and are matched by their property names, so renaming them changes the expected
 * JSON keys.
 */
@Parcelize
data class MyRenterListIntroResp(
        // 是否弹出提示窗
        @SerializedName("is_show_pop")
        val isShowPop: String?,
        // 内容列表
        @SerializedName("list")
        val list: MutableList<Content>?,
        // 顶部说明
        @SerializedName("tip")
        val tip: String?,
        // 标题
        @SerializedName("title")
        val title: String?,
        // 低部说明
        @SerializedName("limit_desc")
        val limitDesc: String?,
        //是否弹窗
        val is_pop_up: String?,
        //弹窗内容
        val is_pop_msg: String?,
        //弹窗重点内容
        val is_pop_msg_highlight: String?
) : Parcelable {
    /**
     * Nested items are also Parcelable so the whole list can be parcelled with the outer object.
     */
    @Parcelize
    data class Content(
            //说明内容
            @SerializedName("content")
            val content: String?,
            //小标题
            @SerializedName("tip")
            val tip: String?,
            //标题
            @SerializedName("title")
            val title: String?
    ) : Parcelable
}
