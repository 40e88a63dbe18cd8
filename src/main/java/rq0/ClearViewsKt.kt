package rq0

import android.view.View
import com.gardevik.base.widget.BltTextView
import com.gardevik.trace.R

/**
 * BltTextView is distinct from BLTextView; the declared return type must match the layout's widget
 * class.
 */
fun View.getTvClear(): BltTextView? {
    return findViewById(R.id.tvClear)
}
