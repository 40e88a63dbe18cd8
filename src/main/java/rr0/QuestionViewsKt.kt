package rr0

import android.view.View
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Resolved against com.gardevik.homemodule.R; the id must exist in that module's resources.
 */
fun View.getTvQues(): TextView? {
    return findViewById(R.id.tvQues)
}
