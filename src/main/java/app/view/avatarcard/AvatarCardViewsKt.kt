package app.view.avatarcard

import android.view.View
import android.widget.TextView
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.homemodule.R

/**
 * Returns null if this view's hierarchy has no view with the id.
 */
fun View.getRivAvatar(): RoundedImageView? {
    return findViewById(R.id.riv_avatar)
}

fun View.getTvConfirm(): TextView? {
    return findViewById(R.id.tv_confirm)
}

fun View.getTvInfo(): TextView? {
    return findViewById(R.id.tv_info)
}

/**
 * The same name exists in the dialog package, and the import decides which id is used.
 */
fun View.getTvTitle(): TextView? {
    return findViewById(R.id.tv_title)
}
