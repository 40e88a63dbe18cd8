package com.gardevik.tourists.ui

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.gardevik.tourists.R
import com.gardevik.tourists.dialog.BaseDialog
import app.tourists.api.TouristsService
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import okio.source
import app.util2.StringUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import network.api.ApiConfig

class QrCodeDialog : BaseDialog() {

    /**
     * This scope lives as long as the dialog. Work started in it must end when the scope is
     * cancelled in onDestroy.
     */
    private val scope = MainScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_qr_code, container, false)
    }

    override fun onDestroy() {
        // This stops a download that is still running, so it never touches the view after the
        // dialog is gone.
        scope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        view.findViewById<FrameLayout>(R.id.flQrCode).setOnLongClickListener {
            // 保存二维码到本地相册
            val cacheDir = context?.cacheDir
            if (cacheDir != null) {
                // This is the same cache file that loadQrCode writes, and it is read back as the
                // image to save.
                val file = File(cacheDir, "qrCode.jpg")
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                val isGranted = RxPermissions(requireActivity()).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                if (!isGranted) {
                    val dialog = BltMessageDialog().apply {
                        setTitle("权限提醒")
                        message = "“安居助手”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能"
                        style = 2
                        confirmText = "同意"
                        setSelectListener { _, which ->
                            if (which == BltMessageDialog.CLICK_CONFIRM) {
                                saveQrCode(bitmap)
                            }
                            dismissSafely()
                        }
                    }
                    dialog.showDialog(requireActivity().supportFragmentManager)
                } else {
                    saveQrCode(bitmap)
                }
            }
            // Returning false leaves the long press unconsumed.
            false
        }

        loadQrCode()
    }

    private fun saveQrCode(bitmap: Bitmap): Disposable {
        return RxPermissions(requireActivity()).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe {
            if (it) {
                StringUtil.saveImage(
                    requireActivity(), bitmap,
                    "${System.currentTimeMillis()}.jpg", true
                )
            }
        }
    }

    private fun loadQrCode() {
        scope.launch {
            val resp = try {
                ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchAppletQrCode()
            } catch (e: java.lang.Exception) {
                // Cancellation is rethrown so a cancelled scope ends here instead of showing the
                // network error toast.
                if (e is CancellationException) {
                    throw e
                }
                null
            }

            // A failed call or a non-2xx response closes the dialog.
            if (resp == null || !resp.isSuccessful) {
                ToastUtil.showNormal(getString(R.string.net_err_and_retry))
                dismiss()
                return@launch
            }
            // If the dialog is no longer attached, it stops quietly.
            val cacheDir = context?.cacheDir ?: return@launch
            val target = File(cacheDir, "qrCode.jpg")
            // Write the response body into the cache file
            withContext(Dispatchers.IO) {
                // With an empty body nothing is written, but the code below still loads the target
                // file.
                val input = resp.body()?.byteStream() ?: return@withContext
                input.use { i ->
                    i.source().buffer().use { source ->
                        FileOutputStream(target).use { output ->
                            output.sink().buffer().use { sink ->
                                sink.writeAll(source)
                            }
                        }
                    }
                }
            }

            // This runs on the main thread again after the IO block, once the file has been fully
            // written and closed.
            requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
            Glide.with(this@QrCodeDialog).load(target).into(requireView().findViewById<ImageView>(R.id.ivQrCode))
        }
    }
}
