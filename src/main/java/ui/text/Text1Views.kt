package ui.text

import android.view.View
import com.gardevik.base.widget.IconTextView
import com.gardevik.homemodule.R

/**
 * Resolves against the home module's R, so the id must exist in that module's resources.
 */
inline fun View.findText1(): IconTextView? {
    return findViewById(R.id.text1)
}
