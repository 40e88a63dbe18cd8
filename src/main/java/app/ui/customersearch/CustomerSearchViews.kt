package app.ui.customersearch

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.noober.background.view.BLConstraintLayout
import com.gardevik.tourists.R

/**
 * Declared as BLConstraintLayout, not plain ConstraintLayout, so the layout must use that class.
 */
val View.clArea get() = findViewById<BLConstraintLayout>(R.id.clArea)

val View.clSearch get() = findViewById<BLConstraintLayout>(R.id.clSearch)

val View.ivClearSearch get() = findViewById<ImageView>(R.id.ivClearSearch)

val View.ivSearch get() = findViewById<ImageView>(R.id.ivSearch)

val View.llFilter get() = findViewById<LinearLayout>(R.id.llFilter)

/**
 * Searches the receiver's subtree each call and returns null if this id is absent there.
 */
val View.refresh_layout get() = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)

val View.rv_customers get() = findViewById<RecyclerView>(R.id.rv_customers)

/**
 * The view must be a Spinner in the layout, otherwise the generic cast throws at access time.
 */
val View.spinnerArea get() = findViewById<Spinner>(R.id.spinnerArea)

val View.tvSearch get() = findViewById<TextView>(R.id.tvSearch)
