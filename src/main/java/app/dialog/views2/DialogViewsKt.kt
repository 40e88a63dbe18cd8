package app.dialog.views2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Returns null when no view with this id is in this view or its descendants. A view of another
 * class under the id throws ClassCastException.
 */
fun View.findBtvContent(): BltTextView? {
    return findViewById(R.id.btv_content)
}

fun View.findBtvTitle(): BltTextView? {
    return findViewById(R.id.btv_title)
}

/**
 * Shares its name with the update package's findIvClose. The import picks which one applies, and
 * both look up the same id name.
 */
fun View.findIvClose(): ImageView? {
    return findViewById(R.id.iv_close)
}

fun View.findIvConfirmPicture(): ImageView? {
    return findViewById(R.id.iv_confirm_picture)
}

fun View.findLlButtons(): LinearLayout? {
    return findViewById(R.id.ll_buttons)
}
