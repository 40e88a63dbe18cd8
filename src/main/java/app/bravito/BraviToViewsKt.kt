package app.bravito

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Searches the receiver and its descendants only, never sibling or parent views.
 */
fun View.findClContainer(): ConstraintLayout? {
    return findViewById(R.id.cl_container)
}

fun View.findDraweeViewCover(): SimpleDraweeView? {
    return findViewById(R.id.draweeViewCover)
}

fun View.findTvAddress(): TextView? {
    return findViewById(R.id.tvAddress)
}

fun View.findTvDesc(): TextView? {
    return findViewById(R.id.tvDesc)
}

fun View.findTvGetCommission(): BltTextView? {
    return findViewById(R.id.tvGetCommission)
}

fun View.findTvRent(): MediumBoldTextView? {
    return findViewById(R.id.tvRent)
}

/**
 * Same name as the ranking-view helper; the package import picks which R.id is used.
 */
fun View.findTvTitle(): MediumBoldTextView? {
    return findViewById(R.id.tvTitle)
}
