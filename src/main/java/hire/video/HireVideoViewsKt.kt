package hire.video

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.hire.R

/**
 * Returns null if cbVideo is missing or is not a CheckBox.
 */
fun View.findCbVideo():CheckBox?{
    return findViewById(R.id.cbVideo)
}


fun View.findIvThumb():ImageView?{
    return findViewById(R.id.ivThumb)
}

fun View.findTvLength():TextView?{
    return findViewById(R.id.tvLength)
}
