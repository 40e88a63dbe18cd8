package com.gardevik.user.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.gardevik.user.R
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup

@SensorsDataFragmentTitle(title = "联系客服弹窗")
class CustomerServiceSelectDialog : DialogFragment(), ViewLookup {
    private var closeButton: ImageView? = null
    private var phoneLayout: LinearLayout? = null
    private var onlineLayout: LinearLayout? = null
    private var listener: ServiceSelectListener? = null

    fun setListener(listener: ServiceSelectListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        // Transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_customer_service_select)
        closeButton = dialog.findViewById(R.id.ivClose)
        phoneLayout = dialog.findViewById(R.id.llPhone)
        onlineLayout = dialog.findViewById(R.id.llOnline)
        // Each choice reports to the listener first and then dismisses; with no listener set, a
        // tap only closes.
        phoneLayout?.setOnClickListener {
            listener?.onPhoneSelected()
            dismiss()
        }
        onlineLayout?.setOnClickListener {
            listener?.onOnlineSelected()
            dismiss()
        }
        closeButton?.setOnClickListener {
            dismiss()
        }
        return dialog
    }

    /**
     * Marks the dialog as shown through DialogFragment's private fields before adding it, so the
     * fragment's own dismiss bookkeeping behaves as if the standard show had run.
     */
    override fun show(fm: FragmentManager, tag: String?) {
        try {
            // Set DialogFragment's internal show flags directly before adding the fragment
            DialogFragment::class.java.getDeclaredField("mDismissed").let { field ->
                field.isAccessible = true
                field.set(this, false)
            }
            // Any reflection or transaction failure is caught and only printed, so the dialog
            // silently does not appear.
            DialogFragment::class.java.getDeclaredField("mShownByMe").let { field ->
                field.isAccessible = true
                field.set(this, true)
            }
            val trans = fm.beginTransaction()
            trans.add(this, tag).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface ServiceSelectListener {
        fun onPhoneSelected()
        fun onOnlineSelected()
    }

    /**
     * Lookups go through a cache shared for the life of this fragment.
     */
    private val viewFinder = CachedViewLookup()

    override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return viewFinder.findView(owner, id)
    }
}
