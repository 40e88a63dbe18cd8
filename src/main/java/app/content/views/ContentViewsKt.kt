package app.content.views

import android.view.View
import android.widget.TextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Returns null when the receiver's subtree has no tvContent; callers must handle that.
 */
fun View.findTvContent(): TextView? = findViewById(R.id.tvContent)

fun View.findTvTitle(): MediumBoldTextView? = findViewById(R.id.tvTitle)
