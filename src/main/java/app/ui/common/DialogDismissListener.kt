package app.ui.common

import com.gardevik.base.component.BaseDialogFragment

/**
 * Called when a queued dialog is dismissed, so the owning queue can show its next entry.
 */
interface DialogDismissListener {
    fun onDismiss(dialog: BaseDialogFragment)
}
