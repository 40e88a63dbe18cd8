package com.gardevik.homemodule.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import api.view.DialogView
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup

open class BaseDialogFragment : DialogFragment(), ViewLookup {
    private val dismissListeners: MutableList<DialogView> = ArrayList()

    fun addDismissListener(onDismissListener: DialogView) {
        dismissListeners.add(onDismissListener)
    }

    fun removeDismissListener(onDismissListener: DialogView) {
        dismissListeners.remove(onDismissListener)
    }

    open fun dismissSafely() {
        try {
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The back key is consumed even when the dialog cannot be cancelled. This stops a
        // non-cancelable dialog from passing back to the activity.
        dialog.setOnKeyListener { _, keyCode, _ ->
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
        // Every registered DialogView is notified through onDialogDismissed with this fragment,
        // after the base dismissal has run.
        for (dismissListener in dismissListeners) {
            dismissListener.onDialogDismissed(this)
        }
    }

    open fun show(manager: FragmentManager) {
        try {
            // The class simple name is used as the fragment tag. Any exception from show, such as
            // one after the state is saved, is logged rather than thrown.
            super.show(manager, javaClass.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The view lookup goes through CachedViewLookup.
     */
    private var dialogHelper = CachedViewLookup()

    override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return dialogHelper.findView(owner, id)
    }
}
