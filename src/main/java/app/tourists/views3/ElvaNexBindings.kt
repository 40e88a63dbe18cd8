package app.tourists.views3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

// View lookups by id for the tourists module

fun View.findIvClose(): ImageView? = findViewById(R.id.ivClose)

/**
 * Returns null when the view tree has no view with this id.
 */
fun View.findIvQrCode(): ImageView? = findViewById(R.id.ivQrCode)

/**
 * Typed as BLTextView; a view of another type under this id would fail the cast.
 */
fun View.findTvOk(): BLTextView? = findViewById(R.id.tvOk)

fun View.findTvTip(): TextView? = findViewById(R.id.tvTip)
