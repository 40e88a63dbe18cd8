package com.gardevik.homemodule.ui

import com.gardevik.base.component.BaseDialogFragment
import app.ui.common.DialogDismissListener as OnDialogDismissListener

/**
 * Dismiss listener that deliberately does nothing after the dialog closes.
 */
class DialogDismissListener : OnDialogDismissListener {
    override fun onDismiss(dialog: BaseDialogFragment) {
    }
}
