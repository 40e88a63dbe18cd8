package com.gardevik.topic.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.topic.api.TopicApi
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bumptech.glide.Glide
import com.gardevik.base.config.BaseActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.topic.R
import com.gardevik.topic.entity.SetUserInfoResp
import image.applyRoundOutline
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import com.trello.rxlifecycle2.android.ActivityEvent
import network.api.ApiConfig
import net.bravelin.BaseObserver
import com.tbruyelle.rxpermissions2.RxPermissions
import uploader.CloudUploader
import uploader.UploadFileBean
import uploader.UploadListener
import app.util2.LoadingDialogs
import image.FileUtils
import app.util2.UserPrefs

/**
 * 设置名称
 */
class SetNameActivity : BaseActivity() {

    /**
     * Resolved lazily, so it is only valid once setContentView has run in onCreate.
     */
    private val avatarView by lazy { findViewById<ImageView>(R.id.ivAvatar) }
    private val nicknameView by lazy { findViewById<EditText>(R.id.etNickname) }
    /**
     * Local file path of a picked image; null means Save sends the nickname alone without
     * uploading an avatar.
     */
    private var avatarPath: String? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_name)
        val tvNickname = findViewById<TextView>(R.id.tvNickname)
        val tvSave = findViewById<TextView>(R.id.tvSave)
        val headUrl = UserPrefs.getHeadUrl(this)
        val nickname = UserPrefs.getNickname(this)

        // Clips the avatar to a circle so both the stored head image and a newly picked one render
        // round.
        avatarView.applyRoundOutline(circle = true)
        tvNickname.text = nickname
        nicknameView.setText(nickname)
        // Puts the cursor after the prefilled nickname so typing appends to it.
        nicknameView.setSelection(nicknameView.text.length)


        // A null stored URL is passed as an empty string, which falls back to the default avatar
        // via the error drawable.
        Glide.with(this)
                .load(headUrl ?: "")
                .placeholder(R.mipmap.icon_header_default1)
                .error(R.mipmap.icon_header_default1)
                .into(avatarView)
        avatarView.setOnClickListener {
            // Reading the picked image from storage needs this permission; without it the picker
            // is not opened.
            RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe {
                        if (it) {
                            pickImage()
                        } else {
                            ToastUtil.showNormal("请授予存储权限")
                        }
                    }
        }
        tvSave.setOnClickListener {
            // Leading and trailing spaces are ignored, so a nickname of only spaces counts as
            // empty.
            val content = nicknameView.text.trim()
            if (content.isEmpty()) {
                ToastUtil.showNormal("请输入您的昵称")
                return@setOnClickListener
            }
            // The dialog is dismissed by whichever upload or save callback ends the flow, so every
            // failure path must dismiss it too.
            val loadingDialog = LoadingDialogs.create(this)
            loadingDialog.show()
            // With a picked image, the nickname is saved only after the upload succeeds, using the
            // uploaded URL.
            if (avatarPath != null) {
                val path = avatarPath
                if (path != null) {
                    uploadAvatar(loadingDialog, path)
                }
            } else {
                saveNickname(loadingDialog, null)
            }
        }
    }

    private fun pickImage() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_PICK
        // Request code 21 must match the check in onActivityResult.
        startActivityForResult(intent, 21)
    }

    private fun uploadAvatar(loadingDialog: Dialog, path: String) {
        CloudUploader.uploadFileToCos(File(path), null, object : UploadListener {
            override fun onFileUploaded(item: UploadFileBean, isCanceled: Boolean) {
                // The uploaded file's nameValue is sent to the server as head_portrait.
                val url = item.name
                saveNickname(loadingDialog, url)
            }

            override fun onFileFailed(item: UploadFileBean, ce: ClientException?, se: ServiceException?) {
                ToastUtil.showNormal("上传头像失败")
                LoadingDialogs.dismissSafely(loadingDialog, this@SetNameActivity)
            }
        }, null)
    }

    /**
     * Sends head_portrait only when an avatar URL is given; the nickname is always trimmed and
     * sent.
     */
    private fun saveNickname(loadingDialog: Dialog, avatar: String?) {
        val params = mutableMapOf<String, Any>().apply {
            avatar?.let {
                put("head_portrait", it)
            }
            put("nickname", nicknameView.text.toString().trim())
        }
        ApiConfig.getApiRetrofit()
                .create(TopicApi::class.java).setUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : BaseObserver<SetUserInfoResp>() {
                    override fun onData(t: SetUserInfoResp?) {
                        LoadingDialogs.dismissSafely(loadingDialog, this@SetNameActivity)
                        // Only a non-empty portrait URL from the server replaces the cached head
                        // URL.
                        t?.portrait?.let { url ->
                            if (url.isNotEmpty()) {
                                UserPrefs.setHeadUrl(this@SetNameActivity, url)
                            }
                        }
                        UserPrefs.setNickname(this@SetNameActivity, nicknameView.text.toString().trim())

                        // The screen stays open after saving; the caller sees RESULT_OK once it
                        // returns.
                        this@SetNameActivity.setResult(Activity.RESULT_OK)
                    }

                    override fun onFailure(t: CommonResp<SetUserInfoResp>?) {
                        LoadingDialogs.dismissSafely(loadingDialog, this@SetNameActivity)
                        ToastUtil.showNormal(t?.msg)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        LoadingDialogs.dismissSafely(loadingDialog, this@SetNameActivity)
                        ToastUtil.showNormal(getString(R.string.net_err_and_retry))
                    }

                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The path may be null if the URI cannot be resolved, in which case Save skips the upload.
        if (requestCode == 21 && resultCode == RESULT_OK) {
            val uri = data?.data
            val path = uri?.let { FileUtils.uriToFile(this, it) }?.absolutePath
            avatarPath = path
            Glide.with(this).load(uri).into(avatarView)
        }
    }
}
