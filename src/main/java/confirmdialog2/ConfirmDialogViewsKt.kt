package confirmdialog2

import android.view.View
import android.widget.TextView

import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * This file repeats the lookup names of the other dialog files, and the package decides which one
 * a call resolves to.
 */
fun View.findTvCancel() = findViewById<BLTextView>(R.id.tvCancel)

fun View.findTvConfirm() = findViewById<BLTextView>(R.id.tvConfirm)

fun View.findTvContent() = findViewById<TextView>(R.id.tvContent)

fun View.findTvTitle() = findViewById<MediumBoldTextView>(R.id.tvTitle)

fun View.findViewDivider() = findViewById<View>(R.id.viewDivider)
