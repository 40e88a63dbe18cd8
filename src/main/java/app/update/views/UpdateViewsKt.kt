package app.update.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Both buttons are typed BltTextView. A plain TextView under the same id fails the cast at the
 * call site.
 */
fun View.findBtCancel(): BltTextView? {
    return findViewById(R.id.bt_cancel)
}

fun View.findBtUpdate(): BltTextView? {
    return findViewById(R.id.bt_update)
}

/**
 * Same name as the dialog package's findIvClose. The R class imported in each file decides which
 * resource id is used.
 */
fun View.findIvClose(): ImageView? {
    return findViewById(R.id.iv_close)
}

fun View.findTvNewVersion(): TextView? {
    return findViewById(R.id.tv_new_version)
}

fun View.findTvTips(): TextView? {
    return findViewById(R.id.tv_tips)
}
