/*
 * Dialog where the user records a signed deal by entering the signed monthly rent and the two
 * commissions, then uploading a payment screenshot. onCreateView reads the deliverAccount and
 * pushId arguments before the view is built, and onViewCreated wires every control. Choosing a
 * photo previews it, then uploads it through CloudUploader, and the returned name is stored in
 * picName. mSubmitClick refuses to submit until picName is set, then sends all fields to
 * TouristsService.submitSign. The dialog closes after success, failure or error, and only success
 * posts an EventBus event.
 */
package com.gardevik.tourists.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bumptech.glide.Glide
import com.gardevik.base.component.BaseDialogFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.widget.TakePhotoChoiceDialog
import com.gardevik.tourists.R
import network.api.ApiConfig
import net.bravelin.BaseObserver
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import uploader.UploadListener
import uploader.UploadFileBean
import uploader.CloudUploader
import app.util2.LoadingDialogs
import app.util2.StringUtil
import app.tourists.api.TouristsService
import my.DialogSignCertificateBinding

class SignCertificateDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView. Any use before the view exists throws.
     */
    private lateinit var binding: DialogSignCertificateBinding

    /**
     * Last chosen photo. uploadPhoto reads it right after it is set.
     */
    private var photoFile: File? = null
    private var landCommission: String = ""
    private var renterCommission: String = ""
    private var monthRent: String = ""
    /**
     * Name returned by a successful upload. It stays empty until then and gates submission.
     */
    private var picName: String = ""
    var callback: ((String, String) -> Unit)? = null

    /**
     * Set in onCreateView from the arguments, or to "" when an argument is absent. onViewCreated
     * and the submit path depend on this having run first.
     */
    private lateinit var deliverAccount: String
    private lateinit var pushId: String

    /**
     * Only the first file in the result is used. An empty result leaves the preview and picName
     * unchanged.
     */
    fun mTakePhotoClick() {
        var takePhotoChoiceDialog: TakePhotoChoiceDialog? = TakePhotoChoiceDialog()
        takePhotoChoiceDialog?.resultCallback = {
            if (it.isNotEmpty()) {
                Glide.with(this@SignCertificateDialog).load(it.first()).into(binding.ivPhoto)
                photoFile = it.first()
                // The preview appears before the upload finishes, so picName can still be empty or
                // hold the name from an earlier upload.
                uploadPhoto()
            }
        }
        takePhotoChoiceDialog?.show(requireActivity().supportFragmentManager, "TakePhotoChoiceDialog")
    }

    /**
     * StringUtil.parseFloat turns each string into a number before averaging. For example, "300"
     * and "500" give 400.0, shown as "400.0 元".
     */
    fun calculateAverage(num: String, num1: String): Float {
        val value1 = StringUtil.parseFloat(num)
        val value2 = StringUtil.parseFloat(num1)
        return (value1 + value2) / 2
    }

    /**
     * Runs on every edit of either commission field and rewrites the average label each time.
     */
    private fun updateTotal() {
        val num1Str = binding.etLandCommission.text.toString()
        val num2Str = binding.etRenterCommission.text.toString()
        val average = calculateAverage(num1Str, num2Str)
        binding.tvAverage.text = "$average 元"
    }

    /**
     * Builds a plain-text clip with a null label, replaces the primary clip, and confirms with a
     * toast.
     */
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
        ToastUtil.showNormal("复制成功")
    }

    /**
     * Fields are checked in a fixed order: month rent, landlord commission, then picName. The
     * first one missing shows a toast and stops. Renter commission is not checked, so it may be
     * sent empty.
     */
    private fun mSubmitClick() {
        val mMonthRent = binding.etMonthRent.text.toString()
        if (mMonthRent.isEmpty()) {
            ToastUtil.showNormal("请填写签约价格")
            return
        }
        val landCommission = binding.etLandCommission.text.toString()
        val renterCommission = binding.etRenterCommission.text.toString()
        if (landCommission.isEmpty()) {
            ToastUtil.showNormal("请填写收到房东佣金金额")
            return
        }

        if (picName.isEmpty()) {
            ToastUtil.showNormal("请上传打款截图")
            return
        } else {
            submitCertificate(pushId, mMonthRent, landCommission, renterCommission, picName)
        }
    }

    private fun mCancelClick() {
        dismiss()
        ToastUtil.showNormal("你已取消")
    }

    /**
     * The keys are the form fields expected by TouristsService.submitSign. On success, a
     * "refreshFinishList" event is posted so listeners can reload.
     */
    private fun submitCertificate(push_id: String, month_rent: String, land_commission: String, renter_commission: String, pic_name: String) {
        val params = mapOf("push_id" to push_id,
            "month_rent" to month_rent,
            "land_commission" to land_commission,
            "renter_commission" to renter_commission,
            "pic_name" to pic_name)
        // One loading dialog per request. Each of the three callbacks below dismisses it.
        val loadingDialog = LoadingDialogs.create(requireActivity())
        loadingDialog.show()

        // The request runs on the io scheduler and callbacks arrive on the main thread, so the
        // dialog and toast calls run on the UI thread.
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).submitSign(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<String>() {
                // The server message is shown only when present. The dialog closes either way.
                override fun onFailure(resp: CommonResp<String>?) {
                    loadingDialog.dismiss()
                    resp?.msg?.let {
                        ToastUtil.showNormal(it)
                            }
                dismiss()
                }

                // Closes before posting, so listeners reload after this dialog is gone.
                override fun onData(data: String?) {
                    loadingDialog.dismiss()
                        dismiss()
                        EventBus.getDefault().post(CommonBean("refreshFinishList", ""))
                }

                // The toast is skipped when the fragment has no activity or it is finishing,
                // because requireActivity would throw once detached.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    loadingDialog.dismiss()
                    if (null != activity && activity?.isFinishing != true) {
                        ToastUtil.showNormal(describeError(requireActivity(), throwable))
                    }
                    dismiss()
                }
            })
    }

    /**
     * The loading dialog is shown before photoFile is checked. Each upload callback dismisses it.
     */
    private fun uploadPhoto() {
        var loading = LoadingDialogs.create(requireContext())
        loading.show()
        photoFile?.let { file->
            CloudUploader.uploadFileToCos(file, null, object : UploadListener {
                override fun onFileFailed(
                    source: UploadFileBean, clientException: ClientException?, serviceException: ServiceException?
                ) {
                    ToastUtil.showNormal("上传图片失败")
                    loading.dismiss()
                }

                // This name is what mSubmitClick later sends as pic_name.
                override fun onFileUploaded(source: UploadFileBean, native: Boolean) {
                    picName = source.name
                    loading.dismiss()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Both arguments are read before inflating, so onViewCreated can use them at once.
        deliverAccount = arguments?.getString("deliverAccount") ?: ""
        pushId = arguments?.getString("pushId") ?: ""
        binding = DialogSignCertificateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAccountHint.text = "请把款项打到支付宝账号$deliverAccount"
        binding.ivPhoto.setOnClickListener { mTakePhotoClick() }
        // Each keystroke triggers an update. Typing "3", "30", "300" recomputes the average three
        // times.
        binding.etLandCommission.addTextChangedListener (object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}


            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                updateTotal()
            }
        })

        binding.etRenterCommission.addTextChangedListener (object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}


            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                updateTotal()
            }
        })
        binding.btnSubmit.setOnClickListener {
            mSubmitClick()
        }
        binding.btnCancel.setOnClickListener {
            mCancelClick()
        }

        // Copies the same account value shown in the hint above.
        binding.btnCopy.setOnClickListener {
            copyToClipboard(requireContext(), deliverAccount)
        }
    }

    /**
     * Supplies an AppCompatDialog with the CustomWidthFullDialog style. The fragment places the
     * view from onCreateView inside it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.CustomWidthFullDialog)
    }
}
