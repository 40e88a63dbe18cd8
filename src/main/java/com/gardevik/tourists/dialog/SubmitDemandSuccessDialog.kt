package com.gardevik.tourists.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.tourists.R

class SubmitDemandSuccessDialog : DialogFragment() {

    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null
    private var contentText: TextView? = null

    private var listener: ConfirmListener? = null

    fun initView() {
        if (context != null) {
            val sb = "可前往【我的-一键询盘】查看匹配房源"
            RichTextHelper.createFromText(requireContext(), sb)
                .appendText("【我的-一键询盘】")
                .setForegroundColorRes(R.color.color_FF3433)
                .applyTo(contentText)
        }
        cancelButton?.setOnClickListener {
            dismiss()
        }
        // The listener runs before dismiss, while the dialog is still attached.
        confirmButton?.setOnClickListener {
            listener?.confirm()
            dismiss()
        }
    }

    /**
     * Views are looked up in the dialog's own content view, so initView must run after
     * setContentView and before returning.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        // A transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_submit_demand_success)
        confirmButton = dialog.findViewById(R.id.tvConfirm)
        contentText = dialog.findViewById(R.id.tvContent)
        cancelButton = dialog.findViewById(R.id.tvCancel)
        initView()
        return dialog
    }

    /**
     * Sets DialogFragment's internal mDismissed and mShownByMe flags through reflection, matching
     * what the standard show sets, so later dismiss() removes the fragment. If either field lookup
     * fails, the exception is only printed and the dialog is never added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe.set(this, true)

            manager.beginTransaction().add(this, tag).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    interface ConfirmListener {
        fun confirm()
    }

}
