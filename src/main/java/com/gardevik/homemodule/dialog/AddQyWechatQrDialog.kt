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

import app.util2.EventTracker
import app.util2.ImageLoader
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup

import com.gardevik.homemodule.R

class AddQyWechatQrDialog : DialogFragment(), ViewLookup {

    var url: String? = null

    var closeButton: ImageView? = null
    var qrImageView: ImageView? = null
    var confirmButton: TextView? = null

    fun initView() {
        // The literal "${'$'}element_content" evaluates to "$element_content"; the template escape
        // keeps Kotlin from treating it as a variable.
        EventTracker.setViewProperty(context, confirmButton, "${'$'}element_content", "保存企业微信二维码")
        EventTracker.setViewProperty(context, closeButton, "${'$'}element_content", "关闭企业微信二维码弹框")
        // Throws if the layout lacks R.id.ivDel, since initView runs right after the views are
        // looked up in onCreateDialog.
        closeButton!!.setOnClickListener { onCloseClick(it) }

        // Runs even when url is null; newInstance always supplies one, but a fragment created
        // another way may not.
        ImageLoader.loadUrl(context!!, url, qrImageView!!)

        confirmButton?.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    interface OnConfirmListener {
        fun onClick()
    }

    /**
     * The listener runs before dismiss, so it still sees the fragment attached.
     */
    private fun onConfirmClick(view: View) {
        confirmListener?.onClick()
        dismiss()
    }

    private var confirmListener: OnConfirmListener? = null

    /**
     * Back press and outside touches are both disabled, so the close and confirm buttons are the
     * only ways out.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Read here rather than in the constructor so the value survives fragment re-creation from
        // saved arguments.
        url = arguments?.getString("url")

        dialog.setContentView(R.layout.dialog_add_qy_wechat)
        closeButton = dialog.findViewById(R.id.ivDel)
        qrImageView = dialog.findViewById(R.id.ivQr)
        confirmButton = dialog.findViewById(R.id.tvConfirm)

        initView()

        return dialog
    }

    fun setConfirmListener(listener: OnConfirmListener?) {
        confirmListener = listener
    }

    /**
     * Sets the private mDismissed and mShownByMe fields by reflection, then adds and commits the
     * fragment, so the dialog state matches a normal show call. Any failure, including a renamed
     * field, is only printed and the dialog does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            //(1)setMDismissed()
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
            //(2)setMShownByMe()
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown.set(this, true)
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(url: String): AddQyWechatQrDialog {
            val dialog = AddQyWechatQrDialog()
            val args = Bundle()
            args.putString("url", url)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Lookups from findView are cached per dialog instance.
     */
    private var viewLocator = CachedViewLookup()

    override fun <T : View?> findView(owner: ViewFinder, viewId: Int): T? {
        return viewLocator.findView(owner, viewId)
    }
}
