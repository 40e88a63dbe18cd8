package ui.renters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * Looks up refresh_layout, distinct from ui.renterlist's swipeRefreshLayout id despite the same
 * widget type.
 */
fun View.findRefreshLayout() = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)

fun View.findRvRenters() = findViewById<RecyclerView>(R.id.rv_renters)
