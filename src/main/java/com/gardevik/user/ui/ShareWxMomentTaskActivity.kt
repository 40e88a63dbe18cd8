package com.gardevik.user.ui

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import app.user.view.SettingsView
import app.vip.SharePresenter
import app.vip.UpdateView

import com.elvalio.baseui.toast.ToastUtil
import com.google.gson.reflect.TypeToken
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.UploadInitDataResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R
import com.gardevik.user.entity.TaskCenterEntity

import app.api.ApiService
import app.util2.AppPrefs
import app.util2.GsonUtils
import app.util2.ImageLoader
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import app.util2.StringUtil
import org.greenrobot.eventbus.EventBus
import image.FileUtils
import network.api.ApiConfig
import upload.Uploader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class ShareWxMomentTaskActivity : BaseMvpActivity<UpdateView>(), SettingsView, View.OnClickListener{

    private var taskInfo: TaskCenterEntity.TaskInfo? = null
    private var imagePath: String? = null
    private val requestCode = 100
    private var loadingDialog: Dialog? = null

    override fun createPresenter(): SharePresenter {
        return SharePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_wx_moment_task
    }

    override fun refresh() {

    }

    /**
     * The presenter reports a successful submit through this callback. It tells the task center to
     * refresh, hides the loading dialog and closes the screen.
     */
    override fun showShareTaskSubmitted() {
        EventBus.getDefault().post(CommonBean("refresh_task_center", "1"))
        ToastUtil.showNormal("上传成功,等待审核")
        dismissLoading()
        finish()
    }

    override fun showShareTaskError(msg: String?) {
        ToastUtil.showError(msg)
        dismissLoading()
    }

    override fun initViews() {
        super.initViews()
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))

        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    private fun dismissLoading() {
        // Skipping the dismiss on a destroyed activity keeps a late upload or presenter callback
        // from touching a window that is already gone.
        if (!isDestroyed) {
            loadingDialog?.let { dialog ->
                LoadingDialogs.dismissSafely(dialog, this)
            }
        }
    }

    private fun saveImage(url: String?) {
        // 获取 App 专属存储目录
        val backgroundDir: String = getImageDir()
        val observable = ApiConfig.getApiRetrofit().create(ApiService::class.java)
            .downloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The error handler is empty, so a failed download gives no feedback. The timestamp file
        // name keeps repeated saves from overwriting each other.
        observable.subscribe({ responseBody ->
            val bitmap = BitmapFactory.decodeStream(responseBody?.byteStream())
            MediaFileUtils.saveBitmapToGallery(
                this@ShareWxMomentTaskActivity,
                backgroundDir,
                bitmap,
                System.currentTimeMillis().toString() + ".jpg"
            )
            ToastUtil.showSuccess("下载成功！")
        }, { })
    }

    private fun getImageDir(): String {
        val dir = getExternalFilesDir("image")
        // Falls back to internal storage when external storage is unavailable.
        return if (dir != null) dir.absolutePath else filesDir.absolutePath
    }

    private fun buildOssUrl(fileName: String?): String {
        val jsonString = AppPrefs.getString2("oss_config_data")
        // This reads the saved "oss_config_data" at upload time, so that config must already be
        // stored before any upload succeeds.
        val entity: UploadInitDataResp = GsonUtils.getGson().fromJson(jsonString, object : TypeToken<UploadInitDataResp>() {}.type)
        // Type 1 and any value other than 0 map to "cos"; only 0 gives "oss".
        val type = if (entity.type == 1) "cos" else if (entity.type == 0) "oss" else "cos"
        return "https://" + entity.bucket + "." + type + "." + entity.endPoint + ".myqcloud.com/" + entity.uploadAll + fileName
    }

    private fun pickImage(){
        if (hasPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val intent = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
            intent.addCategory(android.content.Intent.CATEGORY_OPENABLE)
            intent.setType("image/*")
            startActivityForResult(
                android.content.Intent.createChooser(intent, "Image Chooser"),
                requestCode
            )
        } else {
            // The request code 19 is not checked in onRequestPermissionsResult, which only looks
            // at the first grant result.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                19
            )
        }
    }

    private fun uploadImage(){
        // Empty until a picked image resolves to a valid file path in onActivityResult.
        if (!TextUtils.isEmpty(imagePath)) {
            // The dialog is created once and reused, and it is only shown when hidden, so tapping
            // upload again does not stack dialogs.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogs.createLoadingDialogWithText(this, "加载中")
            }
            loadingDialog?.let { dialog ->
                if (!dialog.isShowing) {
                    LoadingDialogs.showSafely(loadingDialog, this)
                }
            }

            Uploader.getInstance().upload(imagePath, 2, object : Uploader.ThrottledProgressListener() {
                override fun onProgressUpdate(percent: String?, speed: String?, bytesPerSecond: String?, progress: Int) = Unit

                override fun onSuccess(newName: String?, originalName: String?, cdnUrl: String?) {
                    // The reported URL is rebuilt from the stored OSS config and the uploader's
                    // newName, and cdnUrl is ignored. Loading stays visible until the presenter
                    // calls showShareTaskSubmitted or showShareTaskError.
                    presenter.shareTaskWechat(taskInfo?.share_id, buildOssUrl(newName))
                }

                override fun onError(msg: String) {
                    dismissLoading()
                }
            }, null)
        } else {
            ToastUtil.showNormal("请选择需要上传的图片")
        }
    }

    private fun initView(){
        taskInfo?.let {
            findViewById<TextView>(R.id.tvDesc).text = it.share_text
            ImageLoader.loadUrl(this, it.share_image, findViewById<ImageView>(R.id.ivHomeCover))
            // Status "4" shows the refuse reason, offers a re-upload and previews the previously
            // uploaded photo.
            if (it.status == "4"){
                findViewById<TextView>(R.id.tvUploadDesc).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvUploadDesc).text = it.refuse_reason
                findViewById<BLTextView>(R.id.tvUpload).text = "重新上传"
                findViewById<BLConstraintLayout>(R.id.clUploadResult).visibility = View.VISIBLE
                ImageLoader.loadUrl(this, it.last_photo_url, findViewById<ImageView>(R.id.ivUpload))
            }
        }
        findViewById<BLTextView>(R.id.tvCopy).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvSave).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvUpload).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.clUpload).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.clUploadResult).setOnClickListener(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // The request code is checked so that results started for other requests are ignored.
        if (resultCode == RESULT_OK && reqCode == requestCode && data != null) {
            val uri = data.data
            val file: File? = FileUtils.uriToFile(this, uri)
            // An unresolvable uri becomes an empty path, which fails the validity check and leaves
            // the earlier selection unchanged.
            val path = if (file != null) file.absolutePath else ""
            if (MediaFileUtils.isValidText(path)) {
                this.imagePath = path
                findViewById<BLConstraintLayout>(R.id.clUploadResult).visibility = View.VISIBLE
                ImageLoader.loadUrl(this, path, findViewById<ImageView>(R.id.ivUpload))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage()
        } else {
            // When no rationale is to be shown after a denial, the user has to enable the
            // permission in system settings, so that is what the message points to.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ToastUtil.showError("您未允许示例应用获取SD卡权限，可前往系统设置中开启")
            }
        }
    }

    override fun onClick(v: View?) {
        when {
            v?.id == R.id.tvCopy -> {
                StringUtil.copyToClipboard(this, findViewById<TextView>(R.id.tvDesc).text.toString())
            }
            v?.id == R.id.tvSave -> {
                if (taskInfo?.share_image != null) {
                    saveImage(taskInfo?.share_image)
                }
            }
            v?.id == R.id.clUpload -> {
                pickImage()
            }
            v?.id == R.id.clUploadResult -> {
                pickImage()
            }
            v?.id == R.id.tvUpload -> {
                uploadImage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast has no null check, so opening this screen without a "task_info" extra throws
        // here instead of showing an empty page. It runs before initView so the task fields are
        // filled in before the views read them.
        taskInfo = intent.getSerializableExtra("task_info") as TaskCenterEntity.TaskInfo
        initView()
    }
}
