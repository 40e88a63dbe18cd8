package viewbind.homemodule.module

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.homemodule.R

@JvmName("findIvIcon")
fun View.ivIcon(): ImageView? {
    return findViewById(R.id.iv_icon)
}

/**
 * The id tv_moudle and the name tvMoudle are spelled this way on purpose, so both must change
 * together.
 */
@JvmName("findTvMoudle")
fun View.tvMoudle(): TextView? {
    return findViewById(R.id.tv_moudle)
}

@JvmName("findTvNumMsg")
fun View.tvNumMsg(): TextView? {
    return findViewById(R.id.tv_num_msg)
}
