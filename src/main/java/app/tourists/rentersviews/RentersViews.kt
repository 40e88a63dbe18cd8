package app.tourists.rentersviews

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardevik.tourists.R

fun View.findRefreshLayout(): SwipeRefreshLayout? = findViewById(R.id.refreshLayout)

/**
 * Returns null when the layout omits ll_current_daikan.
 */
fun View.findLlCurrentDaikan(): LinearLayout? = findViewById(R.id.ll_current_daikan)

fun View.findRvRenters(): RecyclerView? = findViewById(R.id.rvRenters)
