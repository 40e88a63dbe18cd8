package com.gardevik.tourists.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.tourists.R

/**
 * Shows the won coupon amount; tapping the use button notifies the listener, then closes the
 * dialog.
 */
class CouponLotterySuccessDialog : DialogFragment() {
    private var listener: ConfirmListener? = null
    private var tvAmount: TextView? = null
    private var ivUse: ImageView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        // Transparent window background, so only the layout's own shape is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(R.layout.dialog_coupon_lottery_success)
        ivUse = dialog.findViewById(R.id.iv_use)
        tvAmount = dialog.findViewById(R.id.tv_amount)

        // A saved "amount" wins over the argument; with neither, the text is just the currency
        // sign.
        showAmount(
            savedInstanceState?.getString("amount")
                ?: (arguments?.getString("amount") ?: "")
        )

        return dialog
    }

    private fun showAmount(amount: String) {
        // Only the number after the sign is enlarged, e.g. "￥20" with "20" drawn at size 26.
        RichTextHelper.createFromText(requireContext(), "￥$amount")
            .appendText(amount)
            .setTextSizeSp(26)
            .applyTo(tvAmount)

        ivUse?.setOnClickListener {
            listener?.confirm()
            dismiss()
        }
    }

    /**
     * Adds the fragment through a transaction directly after setting DialogFragment's private
     * flags by reflection; any failure is printed and the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Mark the dialog as shown before adding it, so the transaction can be committed directly
            var field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field[this] = false

            field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field[this] = true

            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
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
