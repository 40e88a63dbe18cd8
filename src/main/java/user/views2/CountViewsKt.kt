package user.views2

import android.view.View
import android.widget.TextView
import com.gardevik.user.R

/**
 * Returns null when the view tree holds no view with this id.
 */
fun View.findContentText(): TextView? {
    return findViewById<TextView>(R.id.tvContent)
}

fun View.findCountText(): TextView? {
    return findViewById<TextView>(R.id.tvCount)
}

fun View.findTimeText(): TextView? {
    return findViewById<TextView>(R.id.tvTime)
}
