package com.gardevik.base.widget

import android.Manifest
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import image.BitmapUtil
import image.FileUtils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.tbruyelle.rxpermissions2.RxPermissions
import picture.PictureImageEngine
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup

/**
 * 选择拍照 or 从图库选择
 *
 */
class TakePhotoChoiceDialog : BltBottomChoiceDialog(), ViewLookup by CachedViewLookup() {

    init {
        setItems(listOf("拍照", "从图库选择"))
        setOnItemClickListener { _, position ->
            when (position) {
                0 -> takePhoto()
                else -> checkGalleryPermission()
            }
            // Dismissed immediately after either choice; permission dialogs and picker results
            // then depend on the cached activity.
            dismissSafely()
        }
    }

    var resultCallback: (List<File>) -> Unit = {}

    private var cachedActivity: FragmentActivity? = null

    private fun hostActivity(): FragmentActivity {
        // The activity is cached on first use so later callbacks that run after the dialog is
        // dismissed can still reach it instead of failing in requireActivity().
        return (cachedActivity ?: requireActivity().also { cachedActivity = it })
    }

    private fun checkGalleryPermission() {
        if (!RxPermissions(hostActivity()).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            BltMessageDialog().also { dialog ->
                dialog.setTitle("权限提醒")
                dialog.setMessage("“示例应用”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
                dialog.setStyle(2)
                dialog.setConfirmText("同意")
                dialog.setSelectListener { _, which ->
                    when (which) {
                        // Only the confirm button (which == 0) opens the gallery; any other choice
                        // just closes the prompt.
                        BltMessageDialog.CLICK_CONFIRM -> openGallery()
                    }
                    dialog.dismissSafely()
                }
            }.showDialog(hostActivity().supportFragmentManager)
        } else {
            openGallery()
        }
    }

    /**
     * input: uri -> file
     * output： compressed file
     */
    private fun openGallery() {
        PictureSelector.create(hostActivity())
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(PictureImageEngine.create())
            .maxSelectNum(1)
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
                    if (!result.isNullOrEmpty()) {
                        val path = result.first().path
                        // Launched in the host activity's lifecycle scope, since the dialog is dismissed
                        // right after choosing, so this work is tied to the activity's lifetime.
                        hostActivity().lifecycleScope.launch {
                            // Plain file paths are used directly; content URIs must first be
                            // copied to a file, which is done off the main thread.
                            val file = if (!path.startsWith("content://")) {
                                File(path)
                            } else {
                                withContext(Dispatchers.IO) {
                                    FileUtils.uriToFile(hostActivity(), Uri.parse(path))
                                }
                            }
                            // A null file (failed URI conversion) ends silently and the callback
                            // is never invoked.
                            file?.compressPhoto()?.also { compressed ->
                                resultCallback.invoke(listOf(compressed))
                            }
                        }
                    }
                }

                override fun onCancel() {
                    //pass
                }
            })
    }

    private fun takePhoto() {
        if (!RxPermissions(hostActivity()).isGranted(Manifest.permission.CAMERA)) {
            BltMessageDialog().also { dialog ->
                dialog.setTitle("权限提醒")
                dialog.setMessage("“示例应用”需要您授予“相机”权限用于“拍照上传”功能")
                dialog.setStyle(2)
                dialog.setConfirmText("同意")
                dialog.setSelectListener { _, which ->
                    when (which) {
                        // Confirming the prompt goes straight to the capture flow; the picked file
                        // is passed through uncompressed, unlike gallery picks.
                        BltMessageDialog.CLICK_CONFIRM -> FileUtils.takePhoto(hostActivity()) {
                            it?.also { file -> resultCallback.invoke(listOf(file)) }
                        }
                    }
                    dialog.dismissSafely()
                }
            }.showDialog(hostActivity().supportFragmentManager)
        } else {
            FileUtils
                .takePhoto(hostActivity()) {
                    it?.also { file -> resultCallback.invoke(listOf(file)) }
                }
        }
    }

    /**
     * 压缩到缓存目录，压缩成功后删除缓存目录中的源文件；压缩结果不存在时返回源文件
     */
    private suspend fun File.compressPhoto(): File {
        val targetFile = File(
            hostActivity().cacheDir,
            "photo/${UUID.randomUUID().toString().replace("-", "")}.jpg"
        )
        val options = BitmapUtil.CompressOptions
            .Builder()
            .setContext(hostActivity())
            .setSourcePath(absolutePath)
            .setMaxKb(1024)
            .setReqWidth(2000)
            .setReqHeight(2000)
            .setCompressedPath(targetFile.absolutePath)
            .build()
        withContext(Dispatchers.IO) {
            targetFile.parentFile?.mkdirs()
            // The source is deleted only when it lies in the cache directory, compress returns
            // non-null and the target exists, so a failed compression never loses the original.
            if (null != BitmapUtil.compress(options) && targetFile.exists() &&
                absolutePath.startsWith(hostActivity().cacheDir.absolutePath + File.separator)
            ) {
                this@compressPhoto.delete()
            }
        }
        // If compression produced nothing, the original file is returned so the caller always gets
        // a file.
        if (!targetFile.exists()) return this
        return targetFile
    }
}
