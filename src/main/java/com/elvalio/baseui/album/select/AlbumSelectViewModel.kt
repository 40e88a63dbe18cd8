package com.elvalio.baseui.album.select

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModelProvider

import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.entity.AlbumFile
import com.elvalio.baseui.toast.ToastUtil

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import album.AlbumManager

import photo.group.model.AlbumFolder
import photo.group.model.ItemWithType

internal class AlbumSelectViewModel constructor(
    application: Application,
    private val chooseType: Int,
    imageFilters: List<AlbumFileFilter>?,
    videoFilters: List<AlbumFileFilter>?,
    maxSelectCount: Int
) : AndroidViewModel(application) {
    val folders = AlbumManager.folders
    val checkedFiles = AlbumManager.allFiles
    val title = AlbumManager.titleData
    val expanded = AlbumManager.emptyState
    /**
     * The list always starts with the take-photo row (type 1) when shown, followed by file rows
     * (type 2), matching the adapter's view types.
     */
    val items = MediatorLiveData<List<ItemWithType<Any>>>()
    // 保存已转换的AlbumFile与ItemWithType对应关系，防止重复创建数据
    private val selectedItems = HashMap<AlbumFile, ItemWithType<Any>>()
    val showTakePhoto = MutableLiveData<Boolean>()

    init {
        AlbumManager.startLoad(application, chooseType, imageFilters, videoFilters, maxSelectCount)
        showTakePhoto.setValue(true)
        items.addSource(AlbumManager.imageFiles) { files ->
            val data = arrayListOf<ItemWithType<Any>>()
            // A null value counts as shown, so the take-photo row appears before the flag is first
            // read.
            if (showTakePhoto.value != false) {
                data.add(ItemWithType<Any>(null, 1))
            }
            files?.forEach { file -> data.add(selectedItems.getOrPut(file) { ItemWithType<Any>(file, 2) }) }
            items.setValue(data)
        }
        items.addSource(showTakePhoto) { show ->
            val isTakePhotoVisible = items.value?.getOrNull(0)?.itemType == 1
            when {
                show && !isTakePhotoVisible -> {
                    // The current list is edited in place and republished, so callers see the same
                    // list instance change.
                    val data = items.value as MutableList<ItemWithType<Any>>? ?: mutableListOf()
                    data.add(0, ItemWithType<Any>(null, 1))
                    items.setValue(data)
                }
                show.not() && isTakePhotoVisible -> {
                    val data = items.value!! as MutableList<ItemWithType<Any>>
                    data.removeAt(0)
                    items.setValue(data)
                }
            }
        }
    }

    // 已选数量达到上限时提示，返回true表示不能再选择
    fun reachedMaxCount(): Boolean {
        // With no selection yet the count is 0, so a maximum of 0 blocks every selection.
        val count = checkedFiles.value?.size ?: 0
        val maxCount = AlbumManager.maxSize
        if (count >= maxCount) {
            val fileText = when (chooseType) {
                1 -> "张图片"
                2 -> "个视频"
                3 -> "个图片/视频"
                else -> ""
            }
            ToastUtil.showError("您最多只能选择${maxCount}${fileText}哦")
            return true
        }
        return false
    }

    fun openAlbum(context: Context, name: String) {
        AlbumManager.scanFile(context, name)
    }

    fun selectFolder(folder: AlbumFolder?) {
        AlbumManager.imageFiles.setValue(folder?.albumFiles)
        title.setValue(folder?.name)
    }

    fun toggleFile(albumFile: AlbumFile) {
        // Removing an already-checked file is always allowed; only adding is held back by the
        // maximum.
        val data = checkedFiles.value as MutableList<AlbumFile>? ?: arrayListOf()
        val index = data.indexOf(albumFile)
        if (index > -1) {
            data.removeAt(index)
        } else {
            if (reachedMaxCount()) return
            data.add(albumFile)
        }
        checkedFiles.setValue(data)
    }

    fun toggleExpanded(){
        expanded.setValue(!(expanded.value ?: false))
    }

    internal class ViewModelFactory(private val application: Application, private val chooseType: Int, private val filters: List<AlbumFileFilter>?, private val maxSelectCount: Int) : ViewModelProvider.NewInstanceFactory() {

        /**
         * chooseType 1 passes the filters as image filters; every other type passes them as video
         * filters.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when (chooseType) {
                1 -> AlbumSelectViewModel(application, chooseType, filters, null, maxSelectCount) as T
                else -> AlbumSelectViewModel(application, chooseType, null, filters, maxSelectCount) as T
            }
        }
    }
}
