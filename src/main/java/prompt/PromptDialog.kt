package prompt

import android.app.Dialog
import android.content.Context
import android.view.View

/** A plain dialog showing the view handed to [builder], as the VIP agreement prompt uses it. */
class PromptDialog(context: Context) : Dialog(context) {

    fun builder(view: View): PromptDialog {
        setContentView(view)
        return this
    }
}
