package com.gardevik.tourists.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.UploadImageBean
import app.tourists.presenter.ImageUploadContract
import app.tourists.presenter.ImageUploadPresenter
import tourists.views3.ClueStatusView
import app.navigation.SchemeRouter
import upload.Uploader
import app.util2.GsonUtils
import app.util2.ImageLoader
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import image.FileUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UploadContractActivity : BaseMvpActivity<ImageUploadContract>(), ClueStatusView, View.OnClickListener {

    private var firstPath: String? = null
    private var contentPath: String? = null
    private var tailPath: String? = null

    private var pushId: String? = null
    private var houseId: String? = null

    private var selectedType = TYPE_FIRST
    private var loadingDialog: Dialog? = null

    // 缓存上传结果：key为“类型”，value为“返回URL”
    private val uploadedUrls = mutableMapOf<String, String>()

    companion object {
        const val TYPE_FIRST = "1"
        const val TYPE_CONTENT = "2"
        const val TYPE_TAIL = "3"
    }

    override fun getLayoutId(): Int = R.layout.activity_upload_contract

    override fun createPresenter(): ImageUploadPresenter =
        ImageUploadPresenter(this)

    override fun initViews() {
        super.initViews()
        val manager = BltStatusBarManager(this)
        manager.applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        // A second manager instance applies the bar settings, so the title bar set on the first
        // one is not part of that call.
        BltStatusBarManager(this).enableLightStatusBar(this)
    }

    fun initView() {
        findViewById<FrameLayout>(R.id.flFirst).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flContent).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flTail).setOnClickListener(this)
        findViewById<TextView>(R.id.btnUpload).setOnClickListener(this)
    }

    override fun refresh() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushId = intent.getStringExtra("push_id")
        houseId = intent.getStringExtra("house_id")
        initView()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.flFirst -> { selectedType = TYPE_FIRST; showChoiceDialog() }
            R.id.flContent -> { selectedType = TYPE_CONTENT; showChoiceDialog() }
            R.id.flTail -> { selectedType = TYPE_TAIL; showChoiceDialog() }
            R.id.btnUpload -> {
                // Each slot is checked in order, and the first missing one shows its own hint and
                // stops the submit.
                val first = firstPath ?: run { ToastUtil.showNormal("合同第一页还没有上传哦~"); return }
                val content = contentPath ?: run { ToastUtil.showNormal("内容页【合同的任一内容页】还没有上传哦~"); return }
                val tail = tailPath ?: run { ToastUtil.showNormal("尾页（双方签字页面）还没有上传哦~"); return }

                if (first != null && content != null && tail != null) {
                    // Cleared before each submit so results from an earlier attempt can't count
                    // toward the three needed now.
                    uploadedUrls.clear()
                    loadingDialog = LoadingDialogs.createLoadingDialogWithText(this, "加载中")
                    LoadingDialogs.showSafely(loadingDialog, this)

                    // The three uploads run independently and may finish in any order;
                    // recordUploadResult gathers them, so call order here does not decide the
                    // submit order.
                    uploadFile(first, TYPE_FIRST)
                    uploadFile(content, TYPE_CONTENT)
                    uploadFile(tail, TYPE_TAIL)
                } else {
                    ToastUtil.showError("照片不能为空")
                }
            }
        }
    }

    override fun showClueMessage(message: String?) {
        dismissLoading()
        message?.let { ToastUtil.showError(it) }
    }

    /**
     * The upload succeeded: go to the bill detail page for this house and trip and close this
     * screen.
     */
    override fun onLandlordSignUploaded() {
        dismissLoading()
        // houseId and pushId come straight from the intent extras; a missing one becomes the text
        // "null" in the query.
        val url = "/OARBillModule/billDetailPage?houseId=$houseId&tripId=$pushId"
        SchemeRouter.getInstance().openUrl(this, url)
        finish()
    }

    private var photoUri: Uri? = null
    private var photoPath: String? = null

    private fun showChoiceDialog() {
        val dialog = BltBottomChoiceDialog()
        dialog.setItems(listOf("拍照", "相册"))
        dialog.setOnItemClickListener { _, position ->
            when (position) {
                0 -> requestCameraPermission()
                1 -> requestGalleryPermission()
            }
            dialog.dismiss()
        }
        dialog.showDialog(supportFragmentManager)
    }

    private fun requestCameraPermission() {
        if (hasPermissions(Manifest.permission.CAMERA)) {
            launchCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 0x12)
        }
    }

    private fun requestGalleryPermission() {
        if (hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            launchGalleryPicker()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 0x13)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists()) storageDir.mkdir()

        // The name is the timestamp only, e.g. "20240101_093000", so two captures within the same
        // second share one file.
        val image = File(storageDir, timeStamp)
        val state: String = Environment.getExternalStorageState(image)
        // Returns null rather than a file when external storage isn't mounted, which makes
        // launchCamera skip the capture.
        if (Environment.MEDIA_MOUNTED != state) return null
        return image
    }

    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var uri: Uri? = null
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try { photoFile = createImageFile() } catch (ex: IOException) { ex.printStackTrace() }
            if (photoFile != null) {
                photoPath = photoFile.absolutePath
                uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(this, "$packageName.FileProvider", photoFile)
                } else {
                    Uri.fromFile(photoFile)
                }
            }
        }
        // photoUri stays null when no camera app resolves or no file could be made, and then the
        // camera is simply not launched.
        photoUri = uri
        photoUri?.let {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, it)
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(takePictureIntent, 0x14)
        }
    }

    private fun launchGalleryPicker() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_PICK
        startActivityForResult(intent, 0x15)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            0x12 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    showPermissionDeniedDialog("您未允许出个房租房获取手机相机权限，可前往系统设置中开启")
                }
            }
            0x13 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchGalleryPicker()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showPermissionDeniedDialog("您未允许出个房租房获取SD卡权限，可前往系统设置中开启")
                }
            }
        }
        // Forwarded so the base activity and any fragments still get the permission results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun showPermissionDeniedDialog(msg: String) {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("").setMessage(msg)
        dialog.setCancelable(false)
        dialog.setPositiveButton("去设置") { di, which ->
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            // Reuses 0x12, but onActivityResult handles only 0x14 and 0x15, so returning from
            // settings does nothing until the user taps again.
            startActivityForResult(intent, 0x12)
        }
        dialog.setNegativeButton("暂不") { di, which -> di.dismiss() }
        if (!isFinishing) dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                0x14 -> {
                    // selectedType is read when the result arrives, so it must still hold the slot
                    // tapped before the chooser opened; tapping another slot in between would
                    // route the image there.
                    when (selectedType) {
                        // photoPath was set in launchCamera before the capture intent started; the
                        // camera writes into that file via EXTRA_OUTPUT, so the intent data is not
                        // used here.
                        TYPE_FIRST -> { ImageLoader.loadUrlWithTransform(this, photoPath, findViewById(R.id.ivFirst), 0x04); firstPath = photoPath; findViewById<ImageView>(R.id.ivFirstTips).visibility = View.GONE }
                        TYPE_CONTENT -> { ImageLoader.loadUrlWithTransform(this, photoPath, findViewById(R.id.ivContent), 0x04); contentPath = photoPath; findViewById<ImageView>(R.id.ivContentTips).visibility = View.GONE }
                        TYPE_TAIL -> { ImageLoader.loadUrlWithTransform(this, photoPath, findViewById(R.id.ivTail), 0x04); tailPath = photoPath; findViewById<ImageView>(R.id.ivTailTips).visibility = View.GONE }
                    }
                }
                0x15 -> {
                    if (data != null) {
                        val file = data.data?.let { FileUtils.uriToFile(this, it) }
                        // A null file becomes an empty path, which the isValidText check is
                        // expected to reject so no slot is set.
                        val path = file?.absolutePath ?: ""
                        if (MediaFileUtils.isValidText(path)) {
                            when (selectedType) {
                                TYPE_FIRST -> { ImageLoader.loadUrlWithTransform(this, path, findViewById(R.id.ivFirst), 0x04); firstPath = path; findViewById<ImageView>(R.id.ivFirstTips).visibility = View.GONE }
                                TYPE_CONTENT -> { ImageLoader.loadUrlWithTransform(this, path, findViewById(R.id.ivContent), 0x04); contentPath = path; findViewById<ImageView>(R.id.ivContentTips).visibility = View.GONE }
                                TYPE_TAIL -> { ImageLoader.loadUrlWithTransform(this, path, findViewById(R.id.ivTail), 0x04); tailPath = path; findViewById<ImageView>(R.id.ivTailTips).visibility = View.GONE }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun uploadFile(filePath: String?, imageType: String) {
        if (filePath == null) return
        Uploader.getInstance().upload(filePath, 2, object : Uploader.ThrottledProgressListener() {
            override fun onProgressUpdate(imageType: String?, filePath: String?, fileUrl: String?, progress: Int) {}

            override fun onSuccess(fileUrl: String?, fileType: String?, uuid: String?) {
                recordUploadResult(fileUrl, fileType, uuid)
            }

            // Only the dialog is dismissed; other uploads in the batch keep running, and since the
            // map still lacks this type, no submit follows until the user taps upload again.
            override fun onError(err: String) {
                dismissLoading()
            }
        }, imageType)
    }

    private fun dismissLoading() {
        // The dialog is not touched after the activity is destroyed, since late upload callbacks
        // can arrive then.
        if (!isDestroyed) loadingDialog?.let { LoadingDialogs.dismissSafely(it, this) }
    }

    // 记录三张图是否都返回，如果全返回，进行提交
    private fun recordUploadResult(url: String?, imageType: String?, uuid: String?) {
        if (!url.isNullOrEmpty() && !imageType.isNullOrEmpty() && !uuid.isNullOrEmpty()) {
            uploadedUrls[imageType] = url
        }
        // Submission fires only once all three type keys are present; the map is keyed by type, so
        // a repeated success for one type overwrites rather than counts twice. A success with any
        // empty field is never stored, so that upload never completes the set and nothing is
        // submitted.
        if (uploadedUrls.size == 3) {
            val list = mutableListOf<UploadImageBean>()
            uploadedUrls.forEach { (type, urlVal) -> list.add(UploadImageBean(type, urlVal)) }
            // Without a push_id extra nothing is submitted and the loading dialog stays up, since
            // only the presenter callbacks dismiss it.
            pushId?.let { if (list.isNotEmpty()) presenter.uploadImages(it, GsonUtils.getGson().toJson(list)) }
        }
    }
}
