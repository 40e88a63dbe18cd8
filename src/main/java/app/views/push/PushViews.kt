package app.views.push

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * Returns null when no view with this id lies in the receiver's own hierarchy, so callers must
 * handle it.
 */
fun View.findRvPush(): RecyclerView? = findViewById(R.id.rvPush)
fun View.findSrlLayout(): SwipeRefreshLayout? = findViewById(R.id.srlLayout)
