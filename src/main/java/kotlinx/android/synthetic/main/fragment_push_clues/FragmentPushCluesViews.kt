// The views of layout fragment_push_clues that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_push_clues

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R
import com.noober.background.view.BLTextView

/**
 * Every getter calls requireView() and findViewById on each read, so it throws
 * IllegalStateException while the fragment has no view; three names repeat fragment_history_clues'
 * package.
 */
val Fragment.ll_content: LinearLayout get() = requireView().findViewById(R.id.ll_content)
val Fragment.ll_refresh: LinearLayout get() = requireView().findViewById(R.id.ll_refresh)
/**
 * blt_tv_refresh and blt_tv_start_location are typed BLTextView, so the layout must declare that
 * class at these ids for the cast to hold.
 */
val Fragment.blt_tv_refresh: BLTextView get() = requireView().findViewById(R.id.blt_tv_refresh)
val Fragment.ll_current_daikan: LinearLayout get() = requireView().findViewById(R.id.ll_current_daikan)
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.rvRenters: RecyclerView get() = requireView().findViewById(R.id.rvRenters)
/**
 * A plain LinearLayout, so showing or hiding it goes through its visibility like the other
 * containers here.
 */
val Fragment.ll_location_place_holder: LinearLayout get() = requireView().findViewById(R.id.ll_location_place_holder)
val Fragment.blt_tv_start_location: BLTextView get() = requireView().findViewById(R.id.blt_tv_start_location)
