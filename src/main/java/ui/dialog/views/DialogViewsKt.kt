package ui.dialog.views

import android.view.View
import android.widget.TextView

import com.gardevik.homemodule.R

/**
 * Returns null when no view with this id exists under the receiver, so callers must handle a
 * missing cancel view.
 */
fun View.findTvDialogCancel(): TextView? {
    return findViewById(R.id.tv_dialog_cancle)
}

fun View.findTvDialogMsg(): TextView? {
    return findViewById(R.id.tv_dialog_msg)
}

fun View.findTvDialogTitle(): TextView? {
    return findViewById(R.id.tv_dialog_title)
}

fun View.findTvSetUp(): TextView? {
    return findViewById(R.id.tv_set_up)
}
