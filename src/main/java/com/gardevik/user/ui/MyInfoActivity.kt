package com.gardevik.user.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.user.api.UserApi
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bumptech.glide.Glide
import com.gardevik.base.config.BaseActivity
import com.gardevik.base.widget.TakePhotoChoiceDialog
import com.gardevik.user.R
import com.gardevik.user.entity.MyBaseInfoEntity
import databinding.MyInfoBinding
import image.clipRoundOutline
import kotlinx.coroutines.launch
import app.navigation.Router
import network.api.ApiConfig
import uploader.CloudUploader
import uploader.UploadFileBean
import uploader.UploadListener
import app.util2.ImageLoader
import app.util2.LoadingDialogs
import app.util2.UserPrefs
import app.util2.awaitCommonResp
import java.io.File

class MyInfoActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: MyInfoBinding

    private var avatarFile: File? = null

    private fun fetchMyInfo() {
        dataHelper.onStart()
        lifecycleScope.launch {
            val resp =
                ApiConfig.getApiRetrofit().create(UserApi::class.java).getMyBaseInfo().awaitCommonResp()
            if (resp.code != 0) {
                ToastUtil.showError(resp.msg)
                dataHelper.onRetry()
                return@launch
            }
            dataHelper.onStop()
            // The bottom bar is shown only after a successful load, so it is never submitted from
            // an empty or failed form.
            binding.flBottom.visibility = View.VISIBLE
            // A success with a null result shows the content area but leaves the fields unfilled.
            resp.result?.let { showInfo(it) }
        }
    }

    private fun showInfo(info: MyBaseInfoEntity) {
        ImageLoader.loadUrl(this, info.head_portrait, binding.ivAvatar)
        binding.tvRealName.text = info.real_name
        binding.tvRealNameHint.text =
            if (info.real_name.isNullOrEmpty()) "未认证，点击去认证" else "修改姓名需重新实名认证 立即修改"
        binding.etPosition.setText(info.position)
        // Puts the cursor at the end of the loaded text so typing appends to it.
        binding.etPosition.setSelection(binding.etPosition.length())
        binding.etSelfDesc.setText(info.self_desc)
        binding.etSelfDesc.setSelection(binding.etSelfDesc.length())
    }

    private fun submit() {
        val dialog = LoadingDialogs.createLoadingDialog(this)
        dialog.show()
        // With a picked file, submitInfo runs from the upload callback instead of directly. On
        // failure the dialog is closed and the form is not sent at all.
        avatarFile?.let {
            // Upload the new avatar first, then submit the form with its name
            CloudUploader.uploadFileToCos(it, null, object : UploadListener {
                override fun onFileUploaded(source: UploadFileBean, checked: Boolean) {
                    // Runs whatever the value of checked is, and passes source.nameValue as the
                    // avatar value.
                    submitInfo(dialog, source.name)
                }

                override fun onFileFailed(
                    source: UploadFileBean,
                    e: ClientException?,
                    e1: ServiceException?
                ) {
                    ToastUtil.showNormal("上传图片失败")
                    dialog.dismiss()
                }

            })
            return
        }
        submitInfo(dialog, null)
    }

    /**
     * Sends the trimmed position and self description on every submit, so clearing a field on
     * screen clears it on the server. head_portrait is only added when an upload produced a
     * non-empty name, and the current avatar stays unchanged otherwise.
     */
    private fun submitInfo(dialog: Dialog, avatarUrl: String?) {
        val position = binding.etPosition.text.toString().trim()
        val selfDesc = binding.etSelfDesc.text.toString().trim()

        val params = mutableMapOf("position" to position, "self_desc" to selfDesc)
        if (!avatarUrl.isNullOrEmpty()) {
            params["head_portrait"] = avatarUrl
        }
        lifecycleScope.launch {
            val resp =
                ApiConfig.getApiRetrofit().create(UserApi::class.java).setUserInfo(params).awaitCommonResp()
            // Dismissed before the code check, so the loading dialog closes on both success and
            // error.
            dialog.dismiss()
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }
            // Local prefs are written only after the server accepts the change. A failed request
            // leaves the cached position and description as they were.
            UserPrefs.setSelfDesc(this@MyInfoActivity, selfDesc)
            UserPrefs.setPosition(this@MyInfoActivity, position)
            ToastUtil.showNormal("修改成功！")
            // The activity is not finished here, so the caller only sees RESULT_OK once the user
            // leaves the screen.
            setResult(RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The retry action of the data helper reloads through the same path as the first load.
        dataHelper.bindTargetView(binding.nsvContainer) {
            fetchMyInfo()
        }
        binding.ivAvatar.clipRoundOutline(isCircle = true)
        binding.llAvatar.setOnClickListener(this)
        binding.llName.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        fetchMyInfo()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_avatar -> {
                val dialog = TakePhotoChoiceDialog()
                dialog.resultCallback = { files ->
                    if (files.isNotEmpty()) {
                        // Only the first returned file is used. The selection is kept until
                        // submit, and the preview is local only.
                        this.avatarFile = files.first()
                        Glide.with(this)
                            .load(files.first())
                            .into(binding.ivAvatar)
                    }
                }
                dialog.show(supportFragmentManager, "TakePhotoChoiceDialog")
            }

            R.id.ll_name -> {
                Router.openActivityForCallback(
                    this,
                    "/OARHouseModule/signContractVerifiedPage",
                    Bundle().apply {
                        putString("showTips", "0")
                        putString("forResult", "1")
                        putString("source", "3")
                    }) { code, _ ->
                    if (code == RESULT_OK) {
                        // 重新获取信息
                        fetchMyInfo()
                    }
                }
            }

            R.id.btn_submit -> {
                submit()
            }
        }
    }
}
