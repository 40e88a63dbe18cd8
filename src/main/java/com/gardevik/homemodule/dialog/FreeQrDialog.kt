package com.gardevik.homemodule.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gardevik.homemodule.R
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import app.util2.EventTracker
import app.util2.ImageLoader

@StabilityInferred(parameters = 0)
class FreeQrDialog : DialogFragment(), ViewLookup by CachedViewLookup() {
    interface ClickListener {
        fun onClick()
    }

    //关闭
    private var closeButton: ImageView? = null

    //二维码
    private var qrImage: ImageView? = null
    private var confirmText: TextView? = null
    private var url: String? = null
    private var clickListener: ClickListener? = null
    private var longClickListener: View.OnLongClickListener? = null


    /**
     * Runs from onCreateDialog after the views are looked up. The !! calls throw if the layout
     * lacks ivDel or ivQr, or if there is no context yet.
     */
    fun initView() {
        EventTracker.setViewProperty(
            context,
            confirmText,
            "\$element_content",
            "保存企业微信二维码"
        )
        EventTracker.setViewProperty(
            context,
            closeButton,
            "\$element_content",
            "关闭企业微信二维码弹框"
        )
        closeButton!!.setOnClickListener {
            dismiss()
        }
        confirmText?.setOnClickListener {
            clickListener?.onClick()
        }
        ImageLoader.loadUrl(context!!, url, qrImage!!)
        qrImage?.setOnLongClickListener { v ->
            longClickListener?.onLongClick(v)
            // Returns true so the long press is always consumed, even when no listener has been
            // set.
            true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and outside touches cannot close this dialog, so the close button is the only way
        // out.
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Read before initView loads the image. It is null unless the instance came from
        // newInstance.
        url = arguments?.getString("url")
        dialog.setContentView(R.layout.dialog_free_qr)
        closeButton = dialog.findViewById(R.id.ivDel)
        qrImage = dialog.findViewById(R.id.ivQr)
        confirmText = dialog.findViewById(R.id.tvConfirm)
        initView()
        return dialog
    }

    /**
     * The private flags mDismissed and mShownByMe are set through reflection to match a normal
     * show. The fragment is then added through the transaction from manager.r() and finished with
     * n(). Any exception, including a renamed field, is only printed, and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown.set(this, true)
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    fun setLongClickListener(listener: View.OnLongClickListener?) {
        longClickListener = listener
    }

    companion object {
        /**
         * Always use this factory, since the url is only carried in the arguments.
         */
        fun newInstance(url: String): FreeQrDialog {
            val dialog = FreeQrDialog()
            val args = Bundle()
            args.putString("url", url)
            dialog.arguments = args
            return dialog
        }
    }

}
