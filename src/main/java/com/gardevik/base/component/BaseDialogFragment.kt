package com.gardevik.base.component

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.common.DialogDismissListener
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup

open class BaseDialogFragment : DialogFragment(), ViewLookup {
    private val dismissListeners = ArrayList<DialogDismissListener>()
    private var viewFinder: CachedViewLookup = CachedViewLookup()

    /**
     * 添加弹框销毁监听器
     */
    fun addOnDismissListener(dismissListener: DialogDismissListener) {
        dismissListeners.add(dismissListener)
    }

    /**
     * 移除监听器
     */
    fun removeOnDismissListener(dismissListener: DialogDismissListener) {
        dismissListeners.remove(dismissListener)
    }

    /**
     * Exceptions from dismiss are printed and swallowed, so callers can dismiss without guarding
     * the fragment state.
     */
    open fun dismissSafely() {
        try {
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back is always consumed, so it never reaches the default cancel path. It dismisses only
        // when the dialog is cancelable and does nothing otherwise.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isCancelable) {
                    dismiss()
                }
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Listeners run after the framework's own dismissal handling and receive this fragment,
        // not the DialogInterface.
        dismissListeners.forEach { dismissListener ->
            dismissListener.onDismiss(this@BaseDialogFragment)
        }
    }

    open fun show(manager: FragmentManager) {
        try {
            // The simple class name is used as the tag, so every instance of one subclass shares a
            // tag. Exceptions from show are printed and swallowed.
            super.show(manager, this::class.java.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return viewFinder.findView(owner, id)
    }
}
