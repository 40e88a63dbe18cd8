package app.bottombar

import android.view.View
import android.widget.LinearLayout

import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * 底部条
 */
fun View.findLlBottom() = findViewById<LinearLayout>(R.id.llBottom)
/**
 * The app.rules package also declares findLlBottom. Importing both into one file makes the call
 * ambiguous.
 */
fun View.findTvCancel() = findViewById<BltTextView>(R.id.tvCancel)
fun View.findTvConfirm() = findViewById<BltTextView>(R.id.tvConfirm)
fun View.findVDivider() = findViewById<View>(R.id.vDivider)
