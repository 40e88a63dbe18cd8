// The views of layout activity_my_topic that the code reads through this package (Kotlin Android
// Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_my_topic

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.topic.R

/**
 * Finds the list, refresh layout, toolbar, back button and title of layout activity_my_topic by id
 * on every read.
 */
val Activity.rvList: RecyclerView get() = findViewById(R.id.rvList)
/**
 * Unlike rvList of activity_landlord_answering_record, the rvList above is not cached: each read
 * searches the current view tree.
 */
val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Activity.clToolbar: ConstraintLayout get() = findViewById(R.id.clToolbar)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
