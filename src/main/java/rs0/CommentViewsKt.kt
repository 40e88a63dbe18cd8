package rs0

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Ids are snake_case here; a layout using camelCase ids will make these return null.
 */
fun View.getIvAvatar(): ImageView? {
    return findViewById(R.id.iv_avatar)
}

fun View.getTvNickname(): MediumBoldTextView? {
    return findViewById(R.id.tv_nickname)
}

fun View.getTvContent(): TextView? {
    return findViewById(R.id.tv_content)
}

fun View.getTvDateTime(): TextView? {
    return findViewById(R.id.tv_date_time)
}
