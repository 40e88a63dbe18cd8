package app.tourists.listviews

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardevik.tourists.R

/**
 * Looks up refresh_layout with an underscore, not refreshLayout as in the renters layout.
 */
fun View.findRefreshLayout(): SwipeRefreshLayout? = findViewById(R.id.refresh_layout)

fun View.findRvList(): RecyclerView? = findViewById(R.id.rv_list)
