package app.views.user

import android.view.View

import com.noober.background.view.BLTextView
import com.gardevik.user.R

/**
 * Same name as the tourist-package text1 but bound to the user module's R.id.
 */
val View.text1 get() = findViewById<BLTextView>(R.id.text1)
