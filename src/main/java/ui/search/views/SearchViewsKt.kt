package ui.search.views

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

fun View.findRvHouses(): RecyclerView? {
    return findViewById(R.id.rv_houses)
}

fun View.findToolbar(): BltToolbar? {
    return findViewById(R.id.toolbar)
}

/**
 * The id spelling tvCancle must match the layout exactly; tvCancel is a different id.
 */
fun View.findTvCancle(): TextView? {
    return findViewById(R.id.tvCancle)
}

/**
 * Typed as BLTextView, so the view with this id must be that class or a subclass.
 */
fun View.findTvSearch(): BLTextView? {
    return findViewById(R.id.tvSearch)
}
