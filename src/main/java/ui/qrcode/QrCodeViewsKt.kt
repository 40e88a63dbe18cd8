package ui.qrcode

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.noober.background.view.BLLinearLayout
import com.gardevik.tourists.R.id as ViewIds

/**
 * Each lookup searches this view and its descendants and returns null if the id is absent from the
 * inflated layout.
 */
fun View.findProgressbar(): ProgressBar? = findViewById(ViewIds.progressbar)

fun View.findIvQrCode(): ImageView? = findViewById(ViewIds.ivQrCode)

fun View.findFlQrCode(): FrameLayout? = findViewById(ViewIds.flQrCode)

fun View.findIvClose(): ImageView? = findViewById(ViewIds.ivClose)

fun View.findClContainer(): BLLinearLayout? = findViewById(ViewIds.clContainer)
