package com.elvalio.baseui.album.select

import android.app.Application
import android.content.Context

import androidx.lifecycle.s_2

import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.entity.AlbumFile
import com.elvalio.baseui.toast.ToastUtil

import g7.a_2
import g7.h0_2
import g7.v_2
import g7.x_2

import album.AlbumManager

import photo.group.model.AlbumFolder
import photo.group.model.ItemWithType

internal class AlbumSelectViewModel constructor(
    application: Application,
    private val chooseType: Int,
    imageFilters: List<AlbumFileFilter>?,
    videoFilters: List<AlbumFileFilter>?,
    maxSelectCount: Int
) : a_2(application) {
    val folders = AlbumManager.folders
    val checkedFiles = AlbumManager.allFiles
    val title = AlbumManager.titleData
    val expanded = AlbumManager.emptyState
    /**
     * The list always starts with the take-photo row (type 1) when shown, followed by file rows
     * (type 2), matching the adapter's view types.
     */
    val items = v_2<List<ItemWithType<Any>>>()
    // 保存已转换的AlbumFile与ItemWithType对应关系，防止重复创建数据
    private val selectedItems = HashMap<AlbumFile, ItemWithType<Any>>()
    val showTakePhoto = x_2<Boolean>()

    init {
        AlbumManager.startLoad(application, chooseType, imageFilters, videoFilters, maxSelectCount)
        showTakePhoto.r(true)
        items.s(AlbumManager.imageFiles) { files ->
            val data = arrayListOf<ItemWithType<Any>>()
            // A null value counts as shown, so the take-photo row appears before the flag is first
            // read.
            if (showTakePhoto.f() != false) {
                data.add(ItemWithType<Any>(null, 1))
            }
            files?.forEach { file -> data.add(selectedItems.getOrPut(file) { ItemWithType<Any>(file, 2) }) }
            items.r(data)
        }
        items.s(showTakePhoto) { show ->
            val isTakePhotoVisible = items.f()?.getOrNull(0)?.itemType() == 1
            when {
                show && !isTakePhotoVisible -> {
                    // The current list is edited in place and republished, so callers see the same
                    // list instance change.
                    val data = items.f() as MutableList<ItemWithType<Any>>? ?: mutableListOf()
                    data.add(0, ItemWithType<Any>(null, 1))
                    items.r(data)
                }
                show.not() && isTakePhotoVisible -> {
                    val data = items.f()!! as MutableList<ItemWithType<Any>>
                    data.removeAt(0)
                    items.r(data)
                }
            }
        }
    }

    // 已选数量达到上限时提示，返回true表示不能再选择
    fun reachedMaxCount(): Boolean {
        // With no selection yet the count is 0, so a maximum of 0 blocks every selection.
        val count = checkedFiles.f()?.size ?: 0
        val maxCount = AlbumManager.maxSize
        if (count >= maxCount) {
            val fileText = when (chooseType) {
                1 -> "张图片"
                2 -> "个视频"
                3 -> "个图片/视频"
                else -> ""
            }
            ToastUtil.showError(text = "您最多只能选择${maxCount}${fileText}哦")
            return true
        }
        return false
    }

    fun openAlbum(context: Context, name: String) {
        AlbumManager.scanFile(context, name)
    }

    fun selectFolder(folder: AlbumFolder?) {
        AlbumManager.imageFiles.r(folder?.albumFiles)
        title.r(folder?.name)
    }

    fun toggleFile(albumFile: AlbumFile) {
        // Removing an already-checked file is always allowed; only adding is held back by the
        // maximum.
        val data = checkedFiles.f() as MutableList<AlbumFile>? ?: arrayListOf()
        val index = data.indexOf(albumFile)
        if (index > -1) {
            data.removeAt(index)
        } else {
            if (reachedMaxCount()) return
            data.add(albumFile)
        }
        checkedFiles.r(data)
    }

    fun toggleExpanded(){
        expanded.r(!(expanded.f() ?: false))
    }

    internal class ViewModelFactory(private val application: Application, private val chooseType: Int, private val filters: List<AlbumFileFilter>?, private val maxSelectCount: Int) : s_2.c_2() {

        /**
         * chooseType 1 passes the filters as image filters; every other type passes them as video
         * filters.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : h0_2?> b(modelClass: Class<T>): T {
            return when (chooseType) {
                1 -> AlbumSelectViewModel(application, chooseType, filters, null, maxSelectCount) as T
                else -> AlbumSelectViewModel(application, chooseType, null, filters, maxSelectCount) as T
            }
        }
    }
}
