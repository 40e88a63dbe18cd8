package com.gardevik.homemodule.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.home.api.HomeApiService
import app.navigation.SchemeRouter
import app.util2.MediaFileUtils
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HomePopupItemEntity
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import kotlin.math.roundToInt
import network.api.ApiConfig

/**
 * Full-width popup that downloads its image into the cache dir, sizes the view to the image's
 * aspect ratio, and opens the image link on tap.
 */
class VipChargeDiscountDialog : DialogFragment() , ViewLookup by CachedViewLookup() {

    private lateinit var ivPhoto: ImageView
    private lateinit var tvContent: TextView
    private var popupData: HomePopupItemEntity? = null

    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var downloadDisposable: Disposable? = null
    private var imageFile: File? = null
    private var dismissed = false
    private var retried = false

    fun getOnDismissListener(): DialogInterface.OnDismissListener? {
        return dismissListener
    }

    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener?) {
        this.dismissListener = dismissListener
    }

    /**
     * Each call writes to a fresh random file name, so a retry never reuses an earlier partial
     * file; the callback runs on an io thread, never on the main thread.
     */
    private fun downloadImage(fileUrl: String, callback: (File?) -> Unit) {
        val downloadFileDir = requireActivity().cacheDir
        val fileName = UUID.randomUUID().toString() + ".jpg"

        downloadDisposable = ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .downloadFileUrl(fileUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ body ->
                val file = MediaFileUtils.writeBodyToFile(downloadFileDir.absolutePath, body, fileName)
                callback(file)
            }, {error ->
                ToastUtil.showError("下载失败")
                callback(null)
            })
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed = true
        dismissListener?.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        popupData?.let {
            outState.putParcelable(PARAM_DATA, it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments so a recreated dialog shows the same item; it is saved
        // only when non-null.
        val data: HomePopupItemEntity? = if (savedInstanceState != null) savedInstanceState.getParcelable(PARAM_DATA)
        else arguments?.getParcelable(PARAM_DATA)
        popupData = data
        // Without data there is nothing to show, so the dialog closes before any view lookup or
        // download.
        if (data == null) {
            dismiss()
            return
        }
        ivPhoto = view.findViewById(R.id.ivPhoto)
        ivPhoto.setOnClickListener {
            // A tap always dismisses; routing happens only when a link is present.
            if (!data.image_module_url.isNullOrEmpty()) {
                SchemeRouter.getInstance().openUrl(requireActivity(), data.image_module_url)
            }
            dismiss()
        }
        tvContent = view.findViewById(R.id.tvContent)
        ivPhoto.contentDescription = data.title
        tvContent.text = data.content ?: ""
        loadImage(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_vip_charge_discount, container, false)
    }

    /**
     * Disposing stops a pending callback from touching views after they are gone; the cached image
     * is deleted because every download uses a new name.
     */
    override fun onDestroyView() {
        downloadDisposable?.dispose()
        imageFile?.delete()
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun loadImage(data: HomePopupItemEntity) {
        // A null image_url becomes an empty string and is still requested.
        downloadImage(data.image_url ?: "") { file ->
            imageFile = file
            if (file != null) {
                val options = BitmapFactory.Options()
                // First pass reads only the bounds so the height can be set before the real
                // decode.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, options)
                // Posting waits until the view has been laid out, so width is known; view work
                // must run on the main thread anyway.
                ivPhoto.post {
                    // Height keeps the image ratio at the view's width, e.g. width 900 and a
                    // 600x800 image give 1200.
                    val h = (ivPhoto.width.toFloat() / options.outWidth * options.outHeight).roundToInt()
                    ivPhoto.layoutParams = ivPhoto.layoutParams.also {
                        it.height = h
                    }
                    options.inJustDecodeBounds = false
                    // Using the source width as density and the view width as target makes the
                    // decode scale to the view width, e.g. 600 scaled to 900.
                    options.inDensity = options.outWidth
                    options.inTargetDensity = ivPhoto.width
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                    ivPhoto.setImageBitmap(bitmap)
                }
            } else {
                // Download failed: retry once while the dialog is still shown
                if (activity != null && !(activity?.isFinishing ?: false) && !dismissed &&
                    !retried && !data.image_url.isNullOrEmpty()) {
                    // One retry at most, none for a missing url, and none once the activity is
                    // gone, finishing, or the dialog was dismissed.
                    retried = true
                    loadImage(data)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.CustomWidthFullDialog)
    }

    companion object {

        private const val PARAM_DATA = "data"

        fun newInstance(data: HomePopupItemEntity): VipChargeDiscountDialog {
            val f = VipChargeDiscountDialog()
            val args = Bundle()
            args.putParcelable(PARAM_DATA, data)
            f.arguments = args
            return f
        }
    }

}
