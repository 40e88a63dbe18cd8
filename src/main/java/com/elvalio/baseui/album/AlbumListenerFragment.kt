package com.elvalio.baseui.album

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elvalio.baseui.entity.AlbumFile
import com.elvalio.baseui.toast.ToastUtil
import album.AlbumConstants
import contract.PickMultipleContract
import contract.PickedResult
import contract.RecordVideoContract
import contract.TakePhotoContract
import image.AppNameUtil
import image.BitmapUtil
import image.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import permission.PermissionHelper

/**
 * Headless fragment that owns the activity-result launchers and permission requests for picking,
 * photographing and recording. Callers reach it through getInstance, never by constructing it.
 */
class AlbumListenerFragment : Fragment() {

    companion object {
        @JvmStatic
        fun getInstance(fragmentActivity: FragmentActivity): AlbumListenerFragment {
            val fragmentManager = fragmentActivity.supportFragmentManager
            // Reusing the tagged fragment keeps one instance per activity. It is added at once, so
            // the caller can start an activity from it straight away.
            var fragment = fragmentManager.findFragmentByTag(AlbumConstants.tag)
            if (fragment == null) {
                fragment = AlbumListenerFragment()
                fragmentManager.beginTransaction().add(fragment, AlbumConstants.tag).commitNow()
            }
            return fragment as AlbumListenerFragment
        }
    }

    /**
     * -1 means no request is pending. onActivityResult only forwards results whose code matches
     * this value.
     */
    var requestCode: Int = -1
    private var photoCallback: ((file: File?) -> Unit)? = null
    private var videoCallback: ((uri: Uri?) -> Unit)? = null
    /**
     * Decides whether the original photo is scanned into the gallery. Each successful permission
     * grant in takePhoto sets it.
     */
    private var pendingCapture: Boolean = false

    /**
     * 创建 Activity Result Launcher，设置结果回调
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    val pickMultipleLauncher: ActivityResultLauncher<PickedResult> =
        registerForActivityResult(PickMultipleContract()) { uris ->
            handlePickedUris(this, uris)
        }

    /**
     * Launchers must be registered when the fragment is constructed. Registering them later, after
     * the fragment is started, throws.
     */
    private val takePhotoLauncher = registerForActivityResult(TakePhotoContract()) { file ->
        handleTakenPhoto(this, file)
    }

    var resultCallback: ((resultCode: Int, data: Intent?) -> Unit)? = null

    /**
     * 创建 Activity Result Launcher，设置结果回调
     */
    private val recordVideoLauncher = registerForActivityResult(RecordVideoContract()) { uri ->
        handleVideoResult(this, uri)
    }

    private fun handlePickedUris(self: AlbumListenerFragment, uris: List<Uri>) {
        val contentResolver = self.requireActivity().contentResolver
        // An empty selection or a missing callback sends nothing. In that case resultCallback is
        // also not cleared.
        if (uris.isNotEmpty() && self.resultCallback != null) {
            val albumFiles = uris.map { uri ->
                var contentType = contentResolver.getType(uri)
                contentType = contentType?.lowercase()
                val albumFile = AlbumFile()
                albumFile.uri = uri
                // 如果是视频
                albumFile.mediaType = if (contentType?.startsWith("video") == true) 2 else 1
                albumFile
            }

            self.resultCallback?.let { callback ->
                val result = Intent().apply {
                    putParcelableArrayListExtra("selected", ArrayList(albumFiles))
                }
                callback.invoke(Activity.RESULT_OK, result)
            }
            // Cleared so a callback fires at most once per selection.
            self.resultCallback = null
        }
    }

    /**
     * 相机权限申请回调
     *
     * @param authorities 权限申请结果集
     */
    private fun onCameraPermissionResult(
        self: AlbumListenerFragment,
        pendingCapture: Boolean,
        callback: (file: File?) -> Unit,
        cameraFile: File,
        authorities: List<String>,
        isAllGranted: Boolean
    ) {
        if (isAllGranted) {
            // Saved only once permission is granted, because the launcher result arrives later in
            // handleTakenPhoto.
            self.pendingCapture = pendingCapture
            self.photoCallback = callback
            // 所有权限都被授权了，开启相机
            self.takePhotoLauncher.launch(cameraFile)
        } else {
            // From Q the app writes into its own directories without storage permission, so only
            // the camera is requested and named in the message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ToastUtil.showNormal("请授予相机权限后在试")
                callback.invoke(null)
            } else {
                ToastUtil.showNormal("请授予相机和存储权限后在试")
                callback.invoke(null)
            }
        }
    }

    private fun handleVideoResult(self: AlbumListenerFragment, uri: Uri?) {
        self.videoCallback?.invoke(uri)
        self.videoCallback = null
    }

    private fun onVideoPermissionResult(
        self: AlbumListenerFragment,
        callback: (uri: Uri?) -> Unit,
        videoQuality: Int,
        authorities: List<String>,
        isAllGranted: Boolean
    ) {
        if (isAllGranted) {
            // 所有权限都被授权了，开启相机
            self.videoCallback = callback
            self.recordVideoLauncher.launch(videoQuality)
        } else {
            ToastUtil.showNormal("请授予相机、录音和存储权限后在试")
            callback.invoke(null)
        }
    }

    /**
     * 拍摄图片
     *
     * @param callback 回调
     */
    @JvmOverloads
    fun takePhoto(callback: ((file: File?) -> Unit), pendingCapture: Boolean = true) {
        val appName = AppNameUtil.getAppName(requireActivity())
        val uuid = UUID.randomUUID()
        // Dashes are stripped from the UUID, so the name is 32 hex characters plus ".jpg".
        val fileName = uuid.toString().replace("-", "") + ".jpg"
        // Newer devices write to app cache and share the file through the provider. Older ones
        // write to external storage under a folder named after the app.
        val cameraFile = if (BltFileProvider.isFileProviderSupported()) {
            File(requireActivity().cacheDir, "photo/$fileName")
        } else {
            val sdcard = Environment.getExternalStorageDirectory()
            File(sdcard, "$appName/$fileName")
        }

        // The camera app cannot create missing directories, so they are created here first.
        cameraFile.parentFile?.mkdirs()

        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(
                    Manifest.permission.CAMERA
            )
        } else {
            listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        PermissionHelper.with(requireActivity())
                .permissions(permissions)
                .callback { authorities, isAllGranted ->
                    onCameraPermissionResult(this, pendingCapture, callback, cameraFile, authorities, isAllGranted)
                }
    }

    private fun handleTakenPhoto(self: AlbumListenerFragment, file: File?) {
        self.lifecycleScope.launch {
            var resultFile = file
            if (file != null) {
                // A separate file is used, so the original photo stays intact for the gallery scan
                // and as a fallback.
                val compressedFile = File(
                        self.requireActivity().cacheDir,
                        "photo/" + UUID.randomUUID().toString().replace("-", "") + ".jpg"
                )
                val compressOptions = BitmapUtil.CompressOptions.Builder()
                        .setContext(self.context)
                        .setSourcePath(file.absolutePath)
                        .setMaxKb(1024)
                        .setReqWidth(2000)
                        .setReqHeight(2000)
                        .setCompressedPath(compressedFile.absolutePath)
                        .build()
                withContext(Dispatchers.IO) {
                    compressedFile.parentFile?.mkdirs()
                    val bitmap = BitmapUtil.compress(compressOptions)
                    // 压缩成功时使用压缩后的文件，否则保留原图
                    if (bitmap != null && compressedFile.exists()) {
                        resultFile = compressedFile
                    }
                }
            }

            // The scan gets its own child coroutine, so the callback does not wait for it.
            if (file != null && self.pendingCapture) {
                launch {
                    withContext(Dispatchers.IO) {
                        FileUtils.scanFile(self.requireActivity(), file)
                    }  // 扫描出非公共路径下的图片到相册
                }
            }

            // The callback runs on the main thread after compression, with the compressed file or,
            // if compression failed, the original.
            self.photoCallback?.invoke(resultFile)
            self.photoCallback = null
        }
    }

    /**
     * 拍摄视频
     *
     * @param callback 回调
     */
    @JvmOverloads
    fun recordVideo(videoQuality: Int = 0, callback: ((uri: Uri?) -> Unit)) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            )
        } else {
            listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        PermissionHelper.with(requireActivity())
                .permissions(permissions)
                .callback { authorities, isAllGranted ->
                    onVideoPermissionResult(this, callback, videoQuality, authorities, isAllGranted)
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result of the stored request code is handled. requestCode and the callback are
        // reset so a stale result cannot fire again.
        if (requestCode == this.requestCode) {
            resultCallback?.invoke(resultCode, data)
            this.requestCode = -1
            resultCallback = null
        }
    }

}
