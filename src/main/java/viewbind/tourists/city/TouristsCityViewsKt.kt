package viewbind.tourists.city

import android.view.View
import android.widget.TextView
import com.gardevik.tourists.R

/**
 * These lookups search only inside the receiver view and return null when the id is absent from
 * its layout.
 */
@JvmName("findTvAreas")
fun View.tvAreas(): TextView? {
    return findViewById(R.id.tvAreas)
}

@JvmName("findTvCity")
fun View.tvCity(): TextView? {
    return findViewById(R.id.tvCity)
}

@JvmName("findTvStatus")
fun View.tvStatus(): TextView? {
    return findViewById(R.id.tvStatus)
}
