package album

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.entity.AlbumFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import photo.group.model.AlbumFolder

/**
 * Single shared state for the album picker; call clear before reusing it for a new picker.
 */
object AlbumManager {

    var folders: MutableLiveData<MutableList<AlbumFolder>?> = MutableLiveData()

    val allFiles: MutableLiveData<MutableList<AlbumFile>?> = MutableLiveData()

    val imageFiles: MutableLiveData<MutableList<AlbumFile>?> = MutableLiveData()

    val titleData = MutableLiveData<String?>()

    val emptyState = MutableLiveData<Boolean>()

    private lateinit var albumLoader: AlbumLoader

    private var loadJob: CoroutineScope? = null

    private var imageFilters: List<AlbumFileFilter>? = null
    private var videoFilters: List<AlbumFileFilter>? = null

    var maxSize = Int.MAX_VALUE

    /**
     * 清除
     */
    fun clear() {
        folders.value = null
        allFiles.value = null
        imageFiles.value = null
        titleData.value = null
        imageFilters = null
        videoFilters = null
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * 加载多媒体文件
     */
    fun startLoad(
        context: Context, chooseType: Int,
        imageFilters: List<AlbumFileFilter>?,
        videoFilters: List<AlbumFileFilter>?,
        maxSize: Int
    ) {
        val applicationContext = context.applicationContext

        this.imageFilters = imageFilters
        this.videoFilters = videoFilters
        this.maxSize = maxSize

        // A fresh main scope per load; scanFile later launches its IO work in this same scope, so
        // clear cancels both.
        val job = MainScope()
        job.launch {
            loadAlbums(applicationContext, chooseType, imageFilters, videoFilters)
            // Runs only after loadAlbums returns, so observers of allFiles see an empty list once
            // the folders have been posted.
            allFiles.value = ArrayList()
        }
        loadJob = job
    }

    fun scanFile(context: Context, name: String) {
        // Does nothing until startLoad has run, and albumLoader is set only at the end of
        // loadAlbums, so an early scan is skipped while the loader is uninitialized.
        loadJob?.launch(Dispatchers.IO) {
            if (!::albumLoader.isInitialized) return@launch
            val loadFiles = albumLoader.loadFiles(context, AlbumManager.imageFilters, name)
            if (loadFiles.isNullOrEmpty()) return@launch
            withContext(Dispatchers.Main) {
            val list = ArrayList<AlbumFile>()
            loadFiles.forEach { albumFile ->
                val images = folders.value?.get(0)?.albumFiles ?: return@forEach
                if (images.contains(albumFile).not()) {
                    images.add(0, albumFile)
                    list.add(albumFile)
                }
            }
            if (list.isNotEmpty()) {
                imageFiles.postValue(folders.value?.get(0)?.albumFiles ?: ArrayList())
                titleData.postValue("所有照片")
                // Reads LiveData.value, so a value posted but not yet
                // delivered is not seen here.
                val allFilesTemp = allFiles.value ?: ArrayList<AlbumFile>()
                allFilesTemp.addAll(list)
                allFiles.postValue(allFilesTemp)
            }
            }
        }
    }

    private suspend fun loadAlbums(
        context: Context, chooseType: Int,
        imageFilters: List<AlbumFileFilter>?,
        videoFilters: List<AlbumFileFilter>?
    ) = withContext(Dispatchers.IO) {

        val loader = AlbumLoader(context, imageFilters, videoFilters)

        when (chooseType) {
            // 图片
            1 -> {
                val allImages = loader.imageFolders()
                folders.postValue(allImages)
                titleData.postValue("所有图片")
                if (allImages.isNotEmpty()) {
                    imageFiles.postValue(allImages[0].albumFiles)
                } else {
                    imageFiles.postValue(ArrayList())
                }
            }

            // 视频
            2 -> {
                val allVideos = loader.videoFolders()
                folders.postValue(allVideos)
                titleData.postValue("所有视频")
                if (allVideos.isNotEmpty()) {
                    imageFiles.postValue(allVideos[0].albumFiles)
                } else {
                    imageFiles.postValue(ArrayList())
                }
            }

            // 图片和视频
            3 -> {
                // Type 3 merges folders by name: both "all" folders get the same combined title,
                // so the video entries join the first image folder with that name.
                val one = loader.imageFolders() ?: ArrayList()
                val two = loader.videoFolders() ?: ArrayList()
                val all = ArrayList<AlbumFolder>(one.size + two.size)
                val photoNameMap = HashMap<String, AlbumFolder>()

                one.forEach {
                    if ("所有图片" == it.name) {
                        it.name = "所有图片/视频"
                    }
                    photoNameMap[it.name] = it
                    all.add(it)
                }
                // A live view of the map keys, used only for lookup while the video folders are
                // merged.
                val names = photoNameMap.keys

                two.forEach {
                    if ("所有视频" == it.name) {
                        it.name = "所有图片/视频"
                    }
                    if (names.contains(it.name)) {
                        // Same-named folders are merged into the image folder, so only one entry
                        // with that name appears in the list.
                        photoNameMap[it.name]?.albumFiles?.addAll(it.albumFiles)
                    } else {
                        all.add(it)
                    }
                }
                folders.postValue(all)
                titleData.postValue("所有图片/视频")
                if (all.isNotEmpty()) {
                    imageFiles.postValue(all[0].albumFiles)
                } else {
                    imageFiles.postValue(ArrayList())
                }
            }

            else -> {}
        }

        // Set after posting, so albumLoader stays unset if the job is cancelled or an unknown type
        // returns early... it is still set for unknown types.
        this@AlbumManager.albumLoader = loader
    }
}
