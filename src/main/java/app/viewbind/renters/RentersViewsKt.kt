package app.viewbind.renters

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardevik.tourists.R

/**
 * Resolved through the tourists module's R, unlike the call log lookup of the same name.
 */
fun View.findRefreshLayout() = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)

fun View.findRvRenters() = findViewById<RecyclerView>(R.id.rv_renters)
