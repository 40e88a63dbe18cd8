package com.gardevik.tourists.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import com.gardevik.tourists.R
import java.lang.reflect.Field

@StabilityInferred(parameters = 0)
class CommissionChoiceDialog : DialogFragment(),ViewLookup by CachedViewLookup(){
    private var listener: CommissionListener? = null
    private var etCommission: EditText? = null
    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        // A zero color is fully transparent, so only the layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        // Neither back press nor outside touch closes it; only the two buttons dismiss.
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_commission_choice)
        // Views are looked up on the dialog itself because no onCreateView supplies a fragment
        // view.
        tvConfirm = dialog.findViewById(R.id.tvConfirm)
        tvCancel = dialog.findViewById(R.id.tvCancel)
        etCommission = dialog.findViewById(R.id.etCommission)
        initView()
        return dialog
    }

    fun initView(){
        // Uses !! because the cancel view must exist in this layout; a missing id fails at once.
        tvCancel!!.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        tvConfirm?.setOnClickListener {
            val commission = etCommission?.text?.toString()
            // Empty or absent input skips onConfirm, but the dialog still dismisses, with no
            // onCancel call.
            if (!commission.isNullOrEmpty()) {
                listener?.onConfirm(commission)
            }
            dismiss()
        }
    }

    /**
     * Sets the private flags that the normal show() would set, then commits the add itself.
     */
    override fun show(fragment: FragmentManager, tag: String?) {
        try {
            // Set DialogFragment's internal show flags before adding the fragment directly
            var declaredField: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            declaredField.setAccessible(true)
            declaredField.set(this, false)
            declaredField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            declaredField.setAccessible(true)
            declaredField.set(this, true)
            val ft = fragment.beginTransaction()
            ft.add(this, tag)
            // Any reflection or commit failure is only printed, so the dialog silently does not
            // appear.
            ft.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener(listener: CommissionListener?) {
        this.listener = listener
    }

    interface CommissionListener {
        fun onConfirm(commission: String)
        fun onCancel()
    }
}
