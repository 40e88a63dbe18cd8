package view.finder.refresh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.noober.background.view.BLView
import com.gardevik.tourists.R

/**
 * These ids come from the tourists module's R; a layout without them makes each getter return
 * null.
 */
val View.flTitle: BLView?
    get() = findViewById(R.id.flTitle)
val View.refreshLayout: SwipeRefreshLayout?
    get() = findViewById(R.id.refreshLayout)
val View.rvRecords: RecyclerView?
    get() = findViewById(R.id.rvRecords)
