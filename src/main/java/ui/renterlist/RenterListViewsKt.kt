package ui.renterlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * Id rvRenters differs from ui.renters' rv_renters, so the two same-named finders are not
 * interchangeable.
 */
fun View.findRvRenters() = findViewById<RecyclerView>(R.id.rvRenters)

fun View.findSwipeRefreshLayout() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
