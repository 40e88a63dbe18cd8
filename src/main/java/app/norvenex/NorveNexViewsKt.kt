package app.norvenex

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.trace.R

fun View.findHeaderDivider(): View? {
    return findViewById(R.id.header_divider)
}

fun View.findRefreshLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.refresh_layout)
}

/**
 * Typed as LinearLayout with the id root_view, unlike the rootView lookup in the torlavio
 * package.
 */
fun View.findRootView(): LinearLayout? {
    return findViewById(R.id.root_view)
}

fun View.findRvHouse(): RecyclerView? {
    return findViewById(R.id.rv_house)
}

/**
 * Shares its name with other packages' helpers; importing both needs an alias.
 */
fun View.findToolBar(): BltToolbar? {
    return findViewById(R.id.tool_bar)
}
