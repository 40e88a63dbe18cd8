package app.dalmenia

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

fun View.findFilterClean(): BltTextView? {
    return findViewById(R.id.filter_clean)
}

/**
 * Typed as TextView, so a Button under this id also matches, since Button extends TextView.
 */
fun View.findFilterSure(): TextView? {
    return findViewById(R.id.filter_sure)
}

/**
 * Returns a plain View with no type constraint, so any view type under this id matches.
 */
fun View.findHouseAreaOrMetroCover(): View? {
    return findViewById(R.id.house_area_or_metro_cover)
}

fun View.findRvLevelThree(): RecyclerView? {
    return findViewById(R.id.rv_level_three)
}

fun View.findRvLevelTwo(): RecyclerView? {
    return findViewById(R.id.rv_level_two)
}
