package com.gardevik.tourists.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import app.navigation.Router
import app.ui.binding.DialogAutoGrabAssistantQrcodeBinding
import app.util2.ImageLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.gardevik.base.component.BaseDialogFragment
import com.gardevik.tourists.R

@SensorsDataFragmentTitle(title = "自动接单助手弹窗")
@StabilityInferred(parameters = 0)
class AutoGrabAssistantQRCodeDialog : BaseDialogFragment() {

    lateinit var binding: DialogAutoGrabAssistantQrcodeBinding
    lateinit var qrCode: String
    lateinit var status: String

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Both status "1" and "2" open the same route; any other value, including the empty default,
     * opens nothing but still dismisses.
     */
    private fun onConfirmClick(view: View) {
        when (status) {
            "1" -> {
                Router.open(requireActivity(), "/OARRenterSourceModule/autoGrabAssistant")
            }

            "2" -> {
                Router.open(requireActivity(), "/OARRenterSourceModule/autoGrabAssistant")
            }
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments fall back to an empty string so the lateinit fields are always set
        // before onViewCreated reads them.
        qrCode = arguments?.getString("qrCode") ?: ""
        status = arguments?.getString("status") ?: ""
        binding = DialogAutoGrabAssistantQrcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so qrCode and binding are already initialized here.
        ImageLoader.loadUrl(requireActivity(), qrCode, binding.qrCodeImage)

        binding.closeIcon.setOnClickListener(::onCloseClick)
        binding.okButton.setOnClickListener(::onConfirmClick)
    }

    /**
     * The custom style controls the dialog's width; the content view comes from onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireContext(), R.style.CustomWidthFullDialog)
}
