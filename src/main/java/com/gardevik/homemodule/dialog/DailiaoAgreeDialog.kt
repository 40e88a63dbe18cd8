package com.gardevik.homemodule.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import app.home.api.HomeApiService
import binding.DialogDailiaoAgreeBinding
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.component.BaseDialogFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.homemodule.R
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.bravelin.BaseObserver
import app.util2.AppPrefs
import app.util2.LoadingDialogs

@StabilityInferred(parameters = 0)
class DailiaoAgreeDialog : BaseDialogFragment() {

    lateinit var binding: DialogDailiaoAgreeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDailiaoAgreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The full three-line message is shown, and the repeated middle line is the part coloured
        // red.
        RichTextHelper.createFromText(requireActivity(), """搞不定的租客交给我
租客成交分你租金的20%为佣金
你可随时查看聊天记录""")
            .appendText("租客成交分你租金的20%为佣金")
            .setForegroundColorRes(R.color.red_ff3e33)
            .applyTo(binding.tvMessage)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            //同意服务协议
            submitAgreement()
        }
        // Saved every time the view is created, so the date is recorded even if the user only
        // cancels.
        AppPrefs.saveDailiaoDialogDate()
    }

    fun submitAgreement() {
        val loadingDialog = LoadingDialogs.createLoadingDialog(requireActivity())
        loadingDialog.show()
        // Status "1" records agreement. The request runs on the io scheduler and delivers on the
        // main thread, where the dialogs can be dismissed.
        HomeApiService.provider()
            .submitUserStatus(mapOf("status" to "1"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AgreeCallback(loadingDialog, this))
    }

    /**
     * Every outcome closes the loading dialog. Success and server failure also close this dialog,
     * but a thrown error leaves it open so the user can try again.
     */
    class AgreeCallback(
        private val loadingDialog: Dialog,
        private val agreeDialog: DailiaoAgreeDialog
    ) : BaseObserver<String>() {
        override fun onData(data: String?) {
            // The local flag is cleared only on success, so a failed request keeps this dialog
            // eligible to appear again.
            AppPrefs.setShowDailiaoDialog(false)
            //通知弹窗状态已更新
            EventBus.getDefault().post(CommonBean("onGetPopStatus", "1"))
            loadingDialog.dismiss()
            agreeDialog.dismiss()
        }

        override fun onFailure(baseResp: CommonResp<String>?) {
            // The message may be null when no response body came back.
            ToastUtil.showNormal(baseResp?.msg)
            loadingDialog.dismiss()
            agreeDialog.dismiss()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            loadingDialog.dismiss()
            // requireActivity() would throw once the fragment is detached, so the toast is shown
            // only while the host activity is attached and not finishing.
            if (agreeDialog.activity != null && agreeDialog.activity?.isFinishing != true) {
                ToastUtil.showNormal(describeError(agreeDialog.requireActivity(), e))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The custom style decides the dialog's width.
        return AppCompatDialog(requireContext(), R.style.CustomWidthFullDialog)
    }
}
