package ui.inquiry

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

fun View.findRvInquiry() = findViewById<RecyclerView>(R.id.rvInquiry)

/**
 * Each call walks the view tree again; callers reusing the view in a loop should keep the result.
 */
fun View.findSrlLayout() = findViewById<SwipeRefreshLayout>(R.id.srlLayout)

fun View.findTvTips() = findViewById<TextView>(R.id.tvTips)
