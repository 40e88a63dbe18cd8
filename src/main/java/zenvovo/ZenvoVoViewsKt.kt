package zenvovo

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * The returned EditText comes from findViewById and is null when this view has no
 * R.id.etCommission.
 */
fun View.findEtCommission() = findViewById<EditText>(R.id.etCommission)

fun View.findLlContent() = findViewById<LinearLayout>(R.id.llContent)

/**
 * This id is resolved against com.gardevik.tourists.R, so the layout this view inflates must declare
 * tvCancel.
 */
fun View.findTvCancel() = findViewById<BLTextView>(R.id.tvCancel)

fun View.findTvConfirm() = findViewById<BLTextView>(R.id.tvConfirm)

fun View.findTvTitle() = findViewById<MediumBoldTextView>(R.id.tvTitle)
