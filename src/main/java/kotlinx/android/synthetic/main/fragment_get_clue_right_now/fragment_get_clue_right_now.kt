// The views of layout fragment_get_clue_right_now that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_get_clue_right_now

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * The tvNum properties are TextViews, so callers must turn numbers into text first, because
 * setText with an Int treats it as a string resource id.
 */
val Fragment.tvNumTodayVisit: TextView get() = requireView().findViewById(R.id.tvNumTodayVisit)
val Fragment.tvNumWeekVisit: TextView get() = requireView().findViewById(R.id.tvNumWeekVisit)
val Fragment.tvNumAccumulateVisit: TextView get() = requireView().findViewById(R.id.tvNumAccumulateVisit)
/**
 * refreshLayout and rvList use camelCase ids, unlike refresh_layout and rv_list in other layouts,
 * so the two sets are not interchangeable.
 */
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.rvList: RecyclerView get() = requireView().findViewById(R.id.rvList)
