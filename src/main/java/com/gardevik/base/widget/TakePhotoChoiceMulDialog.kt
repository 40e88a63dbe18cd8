/*
 * Offers the camera or the gallery as image sources in a bottom choice dialog and hands the
 * resulting files to onFilesSelected. Choosing an item starts the matching flow and then dismisses
 * this dialog, so later callbacks rely on the activity cached by hostActivity. Each flow first
 * checks its permission; when it is missing, a message dialog offers to open the app settings
 * instead of requesting the permission. Gallery picks are copied from content URIs when needed,
 * compressed off the main thread and delivered one file per callback.
 */
package com.gardevik.base.widget

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import image.BitmapUtil
import image.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.tbruyelle.rxpermissions2.RxPermissions
import picture.PictureImageEngine
import util.AppSettingsUtils
import app.view.host.ViewLookup
import app.view.host.ViewFinder
import app.view.host.CachedViewLookup
import java.io.File
import java.util.UUID

class TakePhotoChoiceMulDialog : BltBottomChoiceDialog(), ViewLookup {

    private var cachedActivity: FragmentActivity? = null
    /**
     * Receives a one-element list for each photo taken and for each gallery image processed.
     */
    var onFilesSelected: (List<File>) -> Unit = {}
    var onPathsSelected: (List<String>) -> Unit = {}
    /**
     * Upper bound passed to the gallery picker, whose minimum is fixed at 1.
     */
    var maxSelectNum: Int = 1
    val selectedFiles = mutableListOf<File>()
    private var viewFinder: CachedViewLookup = CachedViewLookup()

    init {
        // Index 0 is the camera and index 1 is the gallery; onSourceChosen relies on this order.
        setItems(listOf("拍照", "从图库选择"))
        setOnItemClickListener { dialog, which -> onSourceChosen(dialog, which) }
    }

    /**
     * Any index other than 0 goes to the gallery. The flow starts before dismissSafely, so
     * hostActivity is first read while the fragment is still attached.
     */
    private fun onSourceChosen(dialog: BltBottomChoiceDialog, which: Int) {
        if (which == 0) {
            takePhoto()
        } else {
            requestGalleryPermission()
        }
        dismissSafely()
    }

    fun takePhoto() {
        // This only checks the grant and never asks the system for the permission.
        if (RxPermissions(hostActivity).isGranted(android.Manifest.permission.CAMERA)) {
            // A null file from the camera is dropped without calling onFilesSelected; camera
            // photos skip compressImage.
            FileUtils.takePhoto(hostActivity) { imageFile: File? ->
                imageFile?.let {
                    onFilesSelected.invoke(listOf(imageFile))
                }
            }
        } else {
            val messageDialog = BltMessageDialog()
            messageDialog.setTitle("权限提醒")
            messageDialog.setMessage("“云栖助手”需要您授予“相机”权限用于“拍照上传”功能")
            messageDialog.setStyle(2)
            messageDialog.setConfirmText("同意")
            messageDialog.setSelectListener {dialog1, which ->
                handleCameraPermissionResult(messageDialog, dialog1, which)
            }
            messageDialog.showDialog(hostActivity.supportFragmentManager)
        }
    }

    /**
     * Shared by the camera and storage prompts: confirming opens the app settings page, and either
     * choice closes the prompt.
     */
    private fun handleCameraPermissionResult(messageDialog: BltMessageDialog, dialog: BltBaseDialog, which: Int) {
        if (which == BltMessageDialog.CLICK_CONFIRM) {
            AppSettingsUtils.openAppSettings(hostActivity)
        }
        messageDialog.dismissSafely()
    }

    /**
     * Writes a compressed copy under cacheDir/photo with a random name; on success a source file in
     * the cache directory is deleted, otherwise the source is returned unchanged.
     */
    private suspend fun compressImage(imageFile: File): File {
        val filePath =  imageFile.absolutePath
        val cacheDir = hostActivity.cacheDir
        // The hyphens are stripped from the UUID, so every call writes a fresh 32-character name
        // under the photo folder.
        val outFile = File(cacheDir, "photo/${UUID.randomUUID().toString().replace("-", "")}.jpg")
        val config = BitmapUtil.CompressOptions.Builder()
            .setContext(hostActivity)
            .setSourcePath(filePath)
            .setMaxKb(1024)
            .setReqWidth(2000)
            .setReqHeight(2000)
            .setCompressedPath(outFile.absolutePath)
            .build()
        // mkdirs and the compression run on the IO dispatcher; the function resumes on the
        // caller's context afterwards.
        withContext(Dispatchers.IO){
            outFile.parentFile?.mkdirs()
            BitmapUtil.compress(config)
                ?.let {
                    // The trailing separator keeps a sibling folder from matching. With cacheDir
                    // /data/app/cache, /data/app/cache/a.jpg is deleted, while
                    // /data/app/cache2/a.jpg and files outside the cache are kept.
                    if (outFile.exists() && filePath.startsWith(cacheDir.absolutePath + File.separator)) {
                        imageFile.delete()
                    }
                }
        }
        // The source is returned when compression wrote no output file.
        if (!outFile.exists()) {
            return imageFile
        } else {
            return outFile
        }
    }

    /**
     * requireActivity throws once the fragment is detached; caching the first result keeps the
     * asynchronous callbacks working after the dialog is dismissed.
     */
    private val hostActivity: FragmentActivity
        get() {
            return cachedActivity ?: requireActivity().also {
                cachedActivity = it
            }
        }

    fun requestGalleryPermission() {
        // This follows the same check-only pattern as takePhoto, but for the storage permission.
        if (RxPermissions(hostActivity).isGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openGallery2()
        } else {
            val messageDialog = BltMessageDialog()
            messageDialog.setTitle("权限提醒")
            messageDialog.setMessage("“云栖助手”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
            messageDialog.setStyle(2)
            messageDialog.setConfirmText("同意")
            messageDialog.setSelectListener{dialog,i ->
                handleCameraPermissionResult(messageDialog, dialog, i)
            }
            messageDialog.showDialog(hostActivity.supportFragmentManager)
        }
    }

    fun openGallery2() {
        // The picker's own compression is turned off because each picked image is compressed
        // afterwards by compressImage.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(PictureImageEngine.create())
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .previewImage(true)
            .isCamera(false)
            .imageFormat(".png")
            .isZoomAnim(true)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .isDragFrame(true)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .compress(false)
            .cutOutQuality(40)
            .previewEggs(true)
            .minimumCompressSize(100)
            .synOrAsy(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // A null or empty result delivers nothing, the same as onCancel.
                    if (result != null && result.isNotEmpty()) {
                        for (media in result) {
                            val path = media.path
                            // Each image gets its own coroutine on the activity's lifecycleScope,
                            // so the callback fires once per image, and the work is cancelled if
                            // the activity is destroyed.
                            hostActivity.lifecycleScope.launch{
                                // Plain file paths are used directly, while content URIs are
                                // copied to a file on the IO dispatcher; a null copy skips the
                                // image.
                                val galleryFile: File? = if (!path.startsWith("content://")) {
                                    File(path)
                                } else {
                                    withContext(Dispatchers.IO){
                                        FileUtils.uriToFile(hostActivity, Uri.parse(path))
                                    }
                                }
                                galleryFile?.let {
                                    val compressedFile= compressImage(it)
                                    onFilesSelected.invoke(listOf(compressedFile))
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * View lookups are delegated to the CachedViewLookup held in viewFinder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(owner: ViewFinder, id: Int): T? = viewFinder.findViewById(owner, id)

}
