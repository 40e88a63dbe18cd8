package ui.line

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * Resolves against the home module's R, like the other lookups in this file.
 */
inline fun View.findIvIcon(): ImageView? {
    return findViewById(R.id.iv_icon)
}

inline fun View.findTvLineInfo(): TextView? {
    return findViewById(R.id.tv_line_info)
}

inline fun View.findTvLineTitle(): MediumBoldTextView? {
    return findViewById(R.id.tv_line_title)
}
