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
import app.view.host.ViewFinder
import app.view.host.ViewLookup

import com.gardevik.homemodule.R

class CooperationTipsDialog : DialogFragment(), ViewLookup {

    var cancelButton: TextView? = null
    var confirmButton: TextView? = null

    var tipsView1: TextView? = null
    var tipsView2: TextView? = null
    var tipsView3: TextView? = null
    var tipsView4: TextView? = null
    var tipsView5: TextView? = null

    fun initView() {
        confirmButton?.setOnClickListener { onConfirmClick(it) }
        cancelButton?.setOnClickListener { onCancelClick(it) }
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    interface CooperationListener {
        fun onConfirm()

        fun onCancel()
    }

    private var listener: CooperationListener? = null

    /**
     * Not cancelable by back or outside touch; the listener hears only onConfirm or onCancel, each
     * followed by dismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.setContentView(R.layout.dialog_cooperation_tips)

        cancelButton = dialog.findViewById(R.id.tvCancel)
        confirmButton = dialog.findViewById(R.id.tvConfirm)

        // These five views are looked up but never written to here.
        tipsView1 = dialog.findViewById(R.id.tvTips1)
        tipsView2 = dialog.findViewById(R.id.tvTips2)
        tipsView3 = dialog.findViewById(R.id.tvTips3)
        tipsView4 = dialog.findViewById(R.id.tvTips4)
        tipsView5 = dialog.findViewById(R.id.tvTips5)

        val qrImageView = dialog.findViewById<ImageView>(R.id.ivQr)

        // A missing or empty url leaves the QR image unloaded rather than failing.
        val url = arguments?.getString("url")
        if (!url.isNullOrEmpty()) {
            // Throws if the layout has no R.id.ivQr while a url is present.
            ImageLoader.loadUrl(requireActivity(), url, qrImageView!!)
        }

        initView()

        return dialog
    }

    fun setListener(listener: CooperationListener?) {
        this.listener = listener
    }

    /**
     * Same reflective show as the QR dialog: flags are set before the commit, and any exception is
     * swallowed and printed, so nothing is shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // (1)setMDismissed()
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
            // (2)setMShownByMe()
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[this] = true
            manager.beginTransaction().add(this, tag).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var viewLocator = CachedViewLookup()

    override fun <T : View?> findView(owner: ViewFinder, viewId: Int): T? {
        return viewLocator.findView(owner, viewId)
    }
}
