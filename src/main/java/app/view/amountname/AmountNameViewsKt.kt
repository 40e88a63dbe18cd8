package app.view.amountname

import android.view.View
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * The result is null when tvAmount is absent from this hierarchy.
 */
fun View.getTvAmount(): TextView? {
    return findViewById(R.id.tvAmount)
}

fun View.getTvName(): TextView? {
    return findViewById(R.id.tvName)
}
