package tourists.views2

import android.view.View
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * Returns null when no view with id tv_operate exists under this view.
 */
fun View.findOperateText(): BltTextView? {
    return findViewById<BltTextView>(R.id.tv_operate)
}
