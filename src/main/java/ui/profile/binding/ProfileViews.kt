package ui.profile.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * Ids here are snake_case. Each getter returns null when the id is absent below this view.
 */
fun View.getBtnConfirm(): BLTextView? {
    return findViewById(R.id.btn_confirm)
}

fun View.getEtNickname(): BLEditText? {
    return findViewById(R.id.et_nickname)
}

fun View.getIvAvatar(): ImageView? {
    return findViewById(R.id.iv_avatar)
}

fun View.getTvAvatar(): TextView? {
    return findViewById(R.id.tv_avatar)
}
