package viewbind.tourists.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.gardevik.tourists.R

/**
 * Each lookup walks the hierarchy again on every call, so callers that need a view often should
 * keep the result.
 */
@JvmName("findClSearch")
fun View.clSearch(): BLConstraintLayout? {
    return findViewById(R.id.clSearch)
}

@JvmName("findFlTitle")
fun View.flTitle(): BLFrameLayout? {
    return findViewById(R.id.flTitle)
}

@JvmName("findIvClearSearch")
fun View.ivClearSearch(): ImageView? {
    return findViewById(R.id.ivClearSearch)
}

@JvmName("findIvSearch")
fun View.ivSearch(): ImageView? {
    return findViewById(R.id.ivSearch)
}

/**
 * The same Kotlin name is declared in the drag package, so which one runs depends on the import.
 */
@JvmName("findRefreshLayout")
fun View.refreshLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.refresh_layout)
}

/**
 * The resource id is rv_customers while the function is rvCustomers, so search the layout by the
 * snake case id.
 */
@JvmName("findRvCustomers")
fun View.rvCustomers(): RecyclerView? {
    return findViewById(R.id.rv_customers)
}

@JvmName("findTvSearch")
fun View.tvSearch(): TextView? {
    return findViewById(R.id.tvSearch)
}
