package ui.qrcode

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.noober.background.view.BLLinearLayout
import com.gardevik.tourists.R

/**
 * Each lookup searches this view and its descendants and returns null if the id is absent from the
 * inflated layout.
 */
fun View.findProgressbar(): ProgressBar? = findViewById(R.id.progressbar)

fun View.findIvQrCode(): ImageView? = findViewById(R.id.ivQrCode)

fun View.findFlQrCode(): FrameLayout? = findViewById(R.id.flQrCode)

fun View.findIvClose(): ImageView? = findViewById(R.id.ivClose)

fun View.findClContainer(): BLLinearLayout? = findViewById(R.id.clContainer)
