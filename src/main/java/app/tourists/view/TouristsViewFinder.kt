package app.tourists.view

import android.view.View

import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * The id must name a BltTextView in the receiver's layout.
 */
val View.tv_msg: BltTextView
    get() = findViewById(R.id.tv_msg)
