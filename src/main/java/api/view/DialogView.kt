package api.view

import com.gardevik.homemodule.view.BaseDialogFragment

/**
 * Does not extend Refreshable; a listener told when a BaseDialogFragment is dismissed.
 */
interface DialogView {
    fun onDialogDismissed(dialog: BaseDialogFragment)
}
