package com.elvalio.baseui.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 照片实体通用类
 */
@Parcelize
data class PhotoEntity(
    var imageUri: Uri? = null,
    var imagePath: String? = null,
    var canDelete: Boolean = false, // 是否可以删除
    var checked: Boolean = false, // 是否被选中
    var canUpload: Boolean = false, // 是否可以上传
    @PhotoStatus
    var status: Int = 0, // 图片展示状态
    var uploadProgress: Int = 0, // 图片上传进度
    @PhotoType
    var mediaType: Int = 1,
    val extras: HashMap<String, String?> = hashMapOf()
) : Parcelable {
    /**
     * These getters mirror the properties under Java-style names and return the same values.
     */
    fun getUri() = imageUri

    fun getPath() = imagePath

    fun canDelete() = canDelete

    fun canUpload() = canUpload

    fun isChecked() = checked

    /**
     * The three extra accessors share the extras map under fixed keys, so they also show up when
     * the map is read directly and survive parcelling.
     */
    fun getExtra1() = extras[EXTRA1_KEY]
    fun setExtra1(value: String?) {
        extras[EXTRA1_KEY] = value
    }

    fun getExtra2() = extras[EXTRA2_KEY]
    fun setExtra2(value: String?) {
        extras[EXTRA2_KEY] = value
    }

    fun getExtra3() = extras[EXTRA3_KEY]
    fun setExtra3(value: String?) {
        extras[EXTRA3_KEY] = value
    }

    companion object {
        const val EXTRA1_KEY = "extra1"
        const val EXTRA2_KEY = "extra2"
        const val EXTRA3_KEY = "extra3"
    }

}
