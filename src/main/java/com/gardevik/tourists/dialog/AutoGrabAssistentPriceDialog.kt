package com.gardevik.tourists.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.binding.DialogAutoGrabAssistantPriceBinding
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.component.BaseDialogFragment
import com.gardevik.tourists.R

@StabilityInferred(parameters = 0)
class AutoGrabAssistentPriceDialog : BaseDialogFragment() {

    lateinit var binding: DialogAutoGrabAssistantPriceBinding
    lateinit var startPrice: String
    lateinit var endPrice: String

    var priceCallback: ((String, String) -> Unit)? = null

    /**
     * Prices are validated before the callback; the dialog stays open on any failed check.
     */
    private fun onConfirmClick(view: View) {
        val start = binding.startPriceInput.text.toString()
        val end = binding.endPriceInput.text.toString()

        if (start.isEmpty() || end.isEmpty() || start.toFloatOrNull() == null || end.toFloatOrNull() == null) {
            ToastUtil.showNormal("请先填写价格")
            return
        } else if (end.toFloat() < start.toFloat()) {
            ToastUtil.showNormal("最高价不能低于最低价")
            return
        } else {
            // Callback receives the raw strings as typed, not the parsed numbers.
            priceCallback?.invoke(start, end)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Empty fallbacks leave both inputs blank when no range was passed in.
        startPrice = arguments?.getString("startPrice") ?: ""
        endPrice = arguments?.getString("endPrice") ?: ""
        binding = DialogAutoGrabAssistantPriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefills the inputs with the previous range so the user edits rather than retypes.
        binding.startPriceInput.setText(startPrice)
        binding.endPriceInput.setText(endPrice)

        binding.confirmText.setOnClickListener(::onConfirmClick)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireContext(), R.style.CustomWidthFullDialog)
}
