package app.home.blviews

import android.view.View
import android.widget.TextView

import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

/**
 * Returns null if the layout has no tvStarLevelTip or this is called before inflation.
 */
fun View.findTvStarLevelTip(): BLTextView? = findViewById(R.id.tvStarLevelTip)

fun View.findTvTip(): TextView? = findViewById(R.id.tvTip)

fun View.findTvTitle(): TextView? = findViewById(R.id.tvTitle)

/**
 * Typed as BLTextView, unlike tvTitle, so the layout must declare tvContent with that class.
 */
fun View.findTvContent(): BLTextView? = findViewById(R.id.tvContent)

fun View.findTvSubContent(): BLTextView? = findViewById(R.id.tvSubContent)

fun View.findTvConfirm(): BLTextView? = findViewById(R.id.tvConfirm)
