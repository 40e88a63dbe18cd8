package api.view

import com.gardevik.homemodule.view.BaseDialogFragment

/**
 * Does not extend Refreshable; it only hosts a dialog handed in by the caller.
 */
interface DialogView {
    fun showDialog(dialog: BaseDialogFragment)
}
