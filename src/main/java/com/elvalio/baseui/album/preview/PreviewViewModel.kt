package com.elvalio.baseui.album.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import album.AlbumManager
import com.elvalio.baseui.entity.AlbumFile
import com.elvalio.baseui.toast.ToastUtil

class PreviewViewModel(
    private val previewModel: Int,
    private val chooseType: Int,
    currentIndex: Int
) : ViewModel() {
    /**
     * Shared with AlbumManager, so visibility toggles here are seen by every observer of
     * emptyState.
     */
    val visibleState = AlbumManager.emptyState
    val currentIndex: MutableLiveData<Int> = MutableLiveData()
    val selectedFiles = AlbumManager.allFiles


    /**
     * previewModel 1 previews only images; any other value previews the selected files.
     */
    val sourceFiles: MutableLiveData<out List<AlbumFile>?> by lazy {
        if (previewModel == 1) AlbumManager.imageFiles else AlbumManager.allFiles
    }

    init {
        this.currentIndex.value = currentIndex
    }

    fun toggleSelection() {
        val currentIndex = currentIndex.value ?: 0
        // Throws if currentIndex is outside sourceFiles; item is null when sourceFiles has no
        // value.
        val item = sourceFiles.value?.let { it[currentIndex] }
        val index = selectedFiles.value?.indexOf(item) ?: -1

        // The same list instance is mutated and then reassigned, so observers are notified even
        // though the reference is unchanged.
        val list = selectedFiles.value ?: ArrayList()
        if (index > -1) {
            list.removeAt(index)
        } else {
            // At the limit the add is refused with a toast and selectedFiles is left untouched;
            // removal is always allowed.
            if (list.size >= AlbumManager.maxSize) {

                val text = when (chooseType) {
                    1 -> "张图片"
                    2 -> "个视频"
                    3 -> "个图片/视频"
                    else -> ""
                }
                ToastUtil.showError("您最多只能选择${AlbumManager.maxSize}${text}哦")
                return
            } else {
                // Fails with a null pointer when sourceFiles has no value.
                list.add(item!!)
            }
        }
        selectedFiles.value = list
    }

    fun toggleVisible(){
        visibleState.value = !(visibleState.value ?: false)
    }
    class PreviewViewModelFactory(
        private val previewModel: Int,
        private val chooseType: Int,
        private val currentIndex: Int
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PreviewViewModel(previewModel, chooseType, currentIndex) as T
        }
    }
}
