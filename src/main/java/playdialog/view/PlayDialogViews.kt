package playdialog.view

import android.view.View
import android.widget.TextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * Returns null when the view has no child with this id; each call searches the view tree again.
 */
fun View.btnCancelPlay(): TextView? {
    return findViewById(R.id.btnCancelPlay)
}

fun View.btnConfirmPlay(): TextView? {
    return findViewById(R.id.btnConfirmPlay)
}

fun View.tvContent(): TextView? {
    return findViewById(R.id.tvContent)
}

fun View.tvTitle(): MediumBoldTextView? {
    return findViewById(R.id.tvTitle)
}
