package app.view.dialog

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.gardevik.user.R

/**
 * Searches this view and its descendants, returning null when no view carries the id.
 */
fun View.getBtnSure(): Button? {
    return findViewById(R.id.btn_Sure)
}

fun View.getDialogContent(): RelativeLayout? {
    return findViewById(R.id.dialog_content)
}

fun View.getTvTitle(): TextView? {
    return findViewById(R.id.tv_Title)
}

/**
 * The result is typed as WebView, so the view with this id must be a WebView.
 */
fun View.getTvMsg(): WebView? {
    return findViewById(R.id.tv_msg)
}
