package app.viewbind.renters

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardevik.tourists.R.id as ViewIds

/**
 * Resolved through ViewIds, unlike the call log lookup of the same name.
 */
fun View.findRefreshLayout() = findViewById<SwipeRefreshLayout>(ViewIds.refresh_layout)

fun View.findRvRenters() = findViewById<RecyclerView>(ViewIds.rv_renters)
