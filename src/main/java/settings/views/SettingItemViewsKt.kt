package settings.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elvalio.baseui.widget.BltSwitch
import com.noober.background.view.BLView
import com.gardevik.user.R

/**
 * These lookups use snake_case ids from the user module's layouts and return null when the id is
 * absent.
 */
fun View.findIconImage(): ImageView? {
    return findViewById<ImageView>(R.id.iv_icon)
}

fun View.findSwitcher(): BltSwitch? {
    return findViewById<BltSwitch>(R.id.switcher)
}

fun View.findContentNameText(): TextView? {
    return findViewById<TextView>(R.id.tv_content_name)
}

fun View.findTitleNameText(): TextView? {
    return findViewById<TextView>(R.id.tv_title_name)
}

/**
 * The red point marker is found as a BLView; the cast fails if the layout uses another widget
 * type.
 */
fun View.findRedPointView(): BLView? {
    return findViewById<BLView>(R.id.viewRedPoint)
}
