package app.tourist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gardevik.tourists.R

/**
 * Ids here come from com.gardevik.tourists.R and use snake_case layout names.
 */
fun View.findIvIcon(): ImageView? {
    return findViewById(R.id.iv_icon)
}


fun View.findTvMessage(): TextView? {
    return findViewById(R.id.tv_message)
}
