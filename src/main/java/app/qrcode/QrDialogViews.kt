package app.qrcode

import android.view.View
import android.widget.ImageView

import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * Looks up R.id.flQr below this view and returns null when it is absent from the inflated layout.
 */
fun View.findFlQr(): BLFrameLayout? {
    return findViewById(R.id.flQr)
}


fun View.findIvQr(): ImageView? {
    return findViewById(R.id.ivQr)
}


fun View.findTvCancel(): BLTextView? {
    return findViewById(R.id.tvCancel)
}


fun View.findTvConfirm(): BLTextView? {
    return findViewById(R.id.tvConfirm)
}


/**
 * Uses the same name as other findTvTitle extensions in other packages; the import picks which one
 * and which view type applies.
 */
fun View.findTvTitle(): MediumBoldTextView? {
    return findViewById(R.id.tvTitle)
}
