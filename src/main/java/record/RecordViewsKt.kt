package record

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.user.R

/**
 * The view with flTime must be a ConstraintLayout, or the cast fails when the result is used.
 */
fun View.getFlTime(): ConstraintLayout? {
    return findViewById(R.id.flTime)
}

/**
 * The search starts at this view and walks its descendants.
 */
fun View.getRvRecord(): RecyclerView? {
    return findViewById(R.id.rvRecord)
}

/**
 * Returns null when no view in this hierarchy has srlLayout.
 */
fun View.getSrlLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.srlLayout)
}

fun View.getTvTime(): TextView? {
    return findViewById(R.id.tvTime)
}

fun View.getTvTotal(): TextView? {
    return findViewById(R.id.tvTotal)
}
