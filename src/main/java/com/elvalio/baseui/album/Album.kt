package com.elvalio.baseui.album

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.R
import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.entity.AlbumFile
import image.BitmapUtil
import java.io.File
import java.util.UUID
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.concurrent.thread
import picker.PickerRequests

class Album {
    enum class CompressStatus {
        Start, End
    }

    @IntDef(
        CHOOSE_TYPE_IMAGE,
        CHOOSE_TYPE_VIDEO,
        CHOOSE_TYPE_MIXED
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ChooseType

    companion object {
        const val CHOOSE_TYPE_IMAGE = 1
        const val CHOOSE_TYPE_VIDEO = 2
        const val CHOOSE_TYPE_MIXED = 3
    }

    private var filters: ArrayList<AlbumFileFilter>? = null
    private var maxSelectSize = Int.MAX_VALUE
    private var chooseType = CHOOSE_TYPE_IMAGE
    private var compressEnabled = false
    private var compressStatusListener: ((CompressStatus) -> Unit)? = null


    private fun compressFile(
        context: Context,
        albumFile: AlbumFile
    ): AlbumFile {
        // Every call writes a new uniquely named JPEG under cacheDir/compressPhotos.
        val compressedFile: File = File(
            context.cacheDir,
            "compressPhotos/" + UUID.randomUUID() + ".jpg"
        )

        val options = BitmapUtil.CompressOptions.Builder().setContext(context)
            .setUri(albumFile.uri)
            .setMaxKb(1024)
            .setReqWidth(2000)
            .setReqHeight(2000)
            .setCompressedPath(compressedFile.absolutePath)
            .build()
        val uri = BitmapUtil.compress(options)
        // Falls back to the untouched input when compress returns null or writes no file, so the
        // caller always gets a usable item.
        if (uri != null && compressedFile.exists()) {
            val compressedAlbumFile = AlbumFile()
            compressedAlbumFile.setUri(uri)
            compressedAlbumFile.setPath(compressedFile.absolutePath)
            compressedAlbumFile.setMediaType(albumFile.mediaType)
            compressedAlbumFile.setMimeType(albumFile.mimeType)
            compressedAlbumFile.setTimestamp(albumFile.timestamp)
            compressedAlbumFile.setRatio(albumFile.ratio)
            compressedAlbumFile.setScale(albumFile.scale)
            compressedAlbumFile.setSize(albumFile.size)
            compressedAlbumFile.setDuration(albumFile.duration)
            compressedAlbumFile.setSize(albumFile.size)
            compressedAlbumFile.setThumbnailPath(albumFile.thumbnailPath)
            return compressedAlbumFile
        }
        return albumFile
    }



    /**
     * Registering a listener is the only thing that turns compression on; there is no other setter
     * for it.
     */
    fun setCompressStatusListener(onCompressStatusChange: ((CompressStatus) -> Unit)): Album {
        compressEnabled = true
        compressStatusListener = onCompressStatusChange
        return this
    }

    /**
     * Returns null when no activity answers "<packageName>.<action_album>" in the default
     * category, and callers then do nothing.
     */
    private fun buildIntent(activity: Activity): Intent? {
        var intent: Intent? = null
        // action 由包名和 action_album 拼接而成
        intent = Intent(
            activity.applicationInfo.packageName + "." + activity.getString(R.string.action_album)
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val resolveInfo: ComponentName? = intent.resolveActivity(activity.packageManager)
        if (resolveInfo != null) {
            // A fresh explicit intent aimed at the resolved component carries the filters, max
            // size and choose type extras.
            intent = Intent()
            intent.putParcelableArrayListExtra("filters", filters)
            intent.putExtra("max_size", maxSelectSize)
            intent.putExtra("choose_type", chooseType)
            intent.component = resolveInfo
        } else {
            intent = null
        }
        return intent

    }

    @JvmOverloads
    fun startAlbum(
        activity: Activity,
        requestCode: Int = 10,
        callback: ((albumFiles: ArrayList<AlbumFile>?, useOriginalPhoto: Boolean) -> Unit)? = null
    ) {
        val intent = buildIntent(activity)
        if (intent != null) {
            if (activity is FragmentActivity) {
                val listenerFragment = AlbumListenerFragment.getInstance(activity)
                listenerFragment.resultCallback = { resultCode, intent ->
                    if (resultCode == Activity.RESULT_OK) {
                        // The unchecked cast yields null if the "selected" extra is missing, and
                        // every later step tolerates a null list.
                        var fileList = intent?.getSerializableExtra("selected") as ArrayList<AlbumFile>?
                        if (compressEnabled) {
                            compressStatusListener?.invoke(CompressStatus.Start)
                            // Compression decodes and writes files, so it runs on a worker thread;
                            // the listener already got Start on the calling thread.
                            thread {
                                var compressPhotos: List<AlbumFile>? =
                                    fileList?.map {
                                        // Items with mediaType 2 pass through untouched; every
                                        // other item is compressed.
                                        if (it.mediaType == 2) {
                                            it
                                        } else {
                                            compressFile(
                                                activity.applicationContext,
                                                it
                                            )
                                        }
                                    }


                                // Checked again on the UI thread below, because the activity may
                                // start finishing between this check and the posted block running.
                                if (activity.isFinishing) {
                                    return@thread
                                }

                                activity.runOnUiThread {
                                    if (activity.isFinishing) {
                                        return@runOnUiThread
                                    }
                                    compressStatusListener?.invoke(CompressStatus.End)
                                    // A null list becomes an empty one here, and useOriginalPhoto
                                    // is always false once compression ran.
                                    callback?.invoke(
                                        ArrayList(compressPhotos ?: emptyList()),
                                        false
                                    )
                                }
                            }
                        } else {
                            // Defaults to true both when the extra is absent and when the result
                            // intent is null.
                            val useOrignalPhoto =
                                intent?.getBooleanExtra(
                                    "use_original_photo",
                                    true
                                ) ?: true
                            callback?.invoke(fileList, useOrignalPhoto)
                        }

                    } else {
                        // Any non-OK result, including cancel, reports a null list and false.
                        callback?.invoke(null, false)
                    }
                }

                // When the system photo picker is available, the intent built above is used only
                // as a "picker installed" gate and is never launched.
                if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                    val uIPickerConfig = when (chooseType) {
                        CHOOSE_TYPE_IMAGE -> ActivityResultContracts.PickVisualMedia.ImageOnly
                        CHOOSE_TYPE_VIDEO -> ActivityResultContracts.PickVisualMedia.VideoOnly
                        else -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
                    }
                    listenerFragment.pickMultipleLauncher.launch(
                        PickerRequests.create(
                            uIPickerConfig,
                            maxSelectSize
                        )
                    )
                } else {
                    // Stored on the fragment so its result handling can match this request code.
                    listenerFragment.requestCode = requestCode
                    listenerFragment.startActivityForResult(
                        intent,
                        requestCode
                    )
                }
            } else {
                // A plain Activity gets no callback: the result goes to its own onActivityResult.
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * 启动相册
     *
     * @param fragment    Fragment.
     * @param requestCode 请求码.
     */
    fun startAlbumFromFragment(fragment: Fragment, requestCode: Int) {
        // requireActivity throws if the fragment is not attached.
        val activity = fragment.requireActivity()
        val intent = buildIntent(activity)
        if (intent != null) {
            // This path never compresses and never uses the photo picker; the result reaches the
            // fragment's own onActivityResult.
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * 选择类型，默认只能选择图片，[.CHOOSE_TYPE_IMAGE]
     *
     * @param chooseType [.CHOOSE_TYPE_IMAGE], [.CHOOSE_TYPE_VIDEO],
     * [.CHOOSE_TYPE_MIXED].
     * @return [Album].
     */
    fun setChooseType(@ChooseType chooseType: Int): Album {
        this.chooseType = chooseType
        return this
    }

    /**
     * 设置过滤器，可以过滤不希望被选择的item。
     *
     * @param filters [AlbumFileFilter].
     * @return [Album].
     */
    fun setFilters(filters: ArrayList<AlbumFileFilter>?): Album {
        this.filters = filters
        return this
    }

    /**
     * 设置最大的选择数量。
     *
     * @param maxSelectSize 数量。
     * @return [Album].
     */
    fun setMaxSelectSize(maxSelectSize: Int): Album {
        // The default is Int.MAX_VALUE, meaning no practical limit; the value is passed to both
        // the album intent and the photo picker.
        this.maxSelectSize = maxSelectSize
        return this
    }

}
