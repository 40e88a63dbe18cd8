package app.views.tourist

import android.view.View

import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * Same name as the user-package text1 but bound to the tourists module's R.id.
 */
val View.text1 get() = findViewById<BLTextView>(R.id.text1)
