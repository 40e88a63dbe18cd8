package app.view.empty

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevik.base.R

/**
 * The lookup includes this view itself, not only its children.
 */
fun View.getEmptyViewLl(): LinearLayout? {
    return findViewById(R.id.empty_view_ll)
}

/**
 * The id comes from com.gardevik.base.R.
 */
fun View.getTvMsg(): TextView? {
    return findViewById(R.id.tv_msg)
}
