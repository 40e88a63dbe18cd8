package app.ui.inquiry

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

val View.rvInquiry get() = findViewById<RecyclerView>(R.id.rvInquiry)

/**
 * Null when called on a view outside the layout that holds srlLayout.
 */
val View.srlLayout get() = findViewById<SwipeRefreshLayout>(R.id.srlLayout)
