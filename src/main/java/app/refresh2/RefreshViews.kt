package app.refresh2

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * Each getter runs findViewById on every access, so it returns null when the id is missing under
 * this view and a caller holding the result should cache it in a local rather than re-read it in a
 * loop.
 */
val View.refreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
val View.rvRenters get() = findViewById<RecyclerView>(R.id.rvRenters)
/**
 * Ids come from the tourists module's R, so the receiver must be inflated from a layout that
 * declares them.
 */
val View.ll_location_place_holder get() = findViewById<LinearLayout>(R.id.ll_location_place_holder)
val View.blt_tv_start_location get() = findViewById<BltTextView>(R.id.blt_tv_start_location)
val View.ll_content get() = findViewById<LinearLayout>(R.id.ll_content)
val View.ll_current_daikan get() = findViewById<LinearLayout>(R.id.ll_current_daikan)
val View.blt_tv_refresh get() = findViewById<BltTextView>(R.id.blt_tv_refresh)
val View.ll_refresh get() = findViewById<LinearLayout>(R.id.ll_refresh)
