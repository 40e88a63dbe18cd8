package app.trace.collectviews

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.noober.background.view.BLFrameLayout
import com.gardevik.trace.R

/**
 * Id is camelCase refreshLayout here, while the tourists list layout uses refresh_layout.
 */
fun View.findRefreshLayout(): SwipeRefreshLayout? = findViewById(R.id.refreshLayout)

fun View.findRvCollectHouse(): RecyclerView? = findViewById(R.id.rvCollectHouse)

fun View.findTvAddFocusLocation(): TextView? = findViewById(R.id.tv_add_focus_location)

/**
 * Named Ll but typed BLFrameLayout; the layout element must be that class, not a LinearLayout.
 */
fun View.findLlFocusLocation(): BLFrameLayout? = findViewById(R.id.llFocusLocation)
