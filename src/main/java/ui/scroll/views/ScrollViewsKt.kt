package ui.scroll.views

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.noober.background.view.BLLinearLayout
import com.gardevik.homemodule.R

/**
 * Named cl_content but typed as BLLinearLayout; the return type follows the declared class, not
 * the id prefix.
 */
fun View.findClContent(): BLLinearLayout? {
    return findViewById(R.id.cl_content)
}

fun View.findFlBg(): FrameLayout? {
    return findViewById(R.id.fl_bg)
}

/**
 * scroll_view is typed as LinearLayout, so the lookup expects that class, not a ScrollView.
 */
fun View.findScrollView(): LinearLayout? {
    return findViewById(R.id.scroll_view)
}
