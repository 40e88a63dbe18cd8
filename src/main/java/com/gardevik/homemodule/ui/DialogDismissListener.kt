package com.gardevik.homemodule.ui

import com.gardevik.base.component.BaseDialogFragment

/**
 * Dismiss listener that deliberately does nothing after the dialog closes.
 */
class DialogDismissListener : app.ui.common.DialogDismissListener {
    override fun onDismiss(dialog: BaseDialogFragment) {
    }
}
