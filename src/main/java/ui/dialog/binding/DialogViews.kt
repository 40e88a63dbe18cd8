package ui.dialog.binding

import android.view.View
import android.widget.ImageView
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.base.R

/**
 * Returns null when this view's subtree holds no such id.
 */
fun View.getBaseuiDialogIvAdvertisement(): RoundedImageView? {
    return findViewById(R.id.baseui_dialog_iv_advertisement)
}

fun View.getBaseuiDialogIvClose(): ImageView? {
    return findViewById(R.id.baseui_dialog_iv_close)
}
