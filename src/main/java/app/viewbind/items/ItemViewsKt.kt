package app.viewbind.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardevik.tourists.R

fun View.findRvItems() = findViewById<RecyclerView>(R.id.rvItems)

/**
 * Returns null if swipeRefreshLayout is not in the receiver's hierarchy.
 */
fun View.findSwipeRefreshLayout() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
