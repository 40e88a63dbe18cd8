package viewbind.tourists.index

import android.view.View
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * The id is tv_index and the Kotlin name is tvIndex, so search the layout by the snake case form.
 */
@JvmName("findTvIndex")
fun View.tvIndex(): BLTextView? {
    return findViewById(R.id.tv_index)
}

@JvmName("findTvText")
fun View.tvText(): TextView? {
    return findViewById(R.id.tv_text)
}
