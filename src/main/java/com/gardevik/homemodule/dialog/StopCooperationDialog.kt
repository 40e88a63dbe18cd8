package com.gardevik.homemodule.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util2.ImageLoader
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import com.gardevik.homemodule.R

/**
 * A dialog that cannot be cancelled, with an optional QR image taken from the "url" argument. Both
 * buttons only dismiss it.
 */
class StopCooperationDialog : DialogFragment(), ViewLookup by CachedViewLookup() {

    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private fun onConfirmClick(v: View) {
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and outside touches do nothing, so only the two buttons close it.
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_stop_cooperation)
        tvCancel = dialog.findViewById(R.id.tvCancel)
        tvConfirm = dialog.findViewById(R.id.tvConfirm)
        val ivQr = dialog.findViewById<ImageView>(R.id.ivQr)
        tvConfirm?.setOnClickListener { onConfirmClick(it) }
        tvCancel?.setOnClickListener { onCancelClick(it) }
        val url = arguments?.getString("url")
        // With no url, the dialog shows without a QR image.
        if (url.isNullOrEmpty()) {
            return dialog
        }
        ivQr?.setImageDrawable(null)
        ImageLoader.loadUrl(requireActivity(), url, ivQr!!)
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Set DialogFragment's internal shown state directly before adding it
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false

            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe[this] = true
            manager.beginTransaction().add(this, tag).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
