package app.dialog.views

import android.view.View
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// View lookups by id for a dialog layout of the tourists module

fun View.findBtnConfirm(): BLTextView? = findViewById(R.id.btn_confirm)

/**
 * Returns null when the view tree has no view with this id.
 */
fun View.findTvReason(): TextView? = findViewById(R.id.tv_reason)

fun View.findTvTitle(): MediumBoldTextView? = findViewById(R.id.tv_title)
