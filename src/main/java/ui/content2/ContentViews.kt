package ui.content2

import android.view.View
import android.widget.TextView
import com.gardevik.tourists.R

/**
 * Looks the view up again on each call; returns null if this layout has no tvContent.
 */
fun View.findTvContent() = findViewById<TextView>(R.id.tvContent)

fun View.findTvTitle() = findViewById<TextView>(R.id.tvTitle)

fun View.findTvTips() = findViewById<TextView>(R.id.tvTips)
