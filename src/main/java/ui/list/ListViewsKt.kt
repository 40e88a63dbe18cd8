package ui.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * Ids here are camelCase, unlike the order package's snake_case ids behind the same function
 * names.
 */
fun View.findRvList(): RecyclerView? = findViewById(R.id.rvList)

fun View.findRefreshLayout(): SwipeRefreshLayout? = findViewById(R.id.refreshLayout)

/**
 * Uses the same cl_content id as the push house lookup, so either resolves the same view.
 */
fun View.findClContent(): ConstraintLayout? = findViewById(R.id.cl_content)
