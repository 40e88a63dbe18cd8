// The views of layout fragment_history_clues that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_history_clues

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * ll_current_daikan, refreshLayout and rvRenters are also declared in fragment_push_clues'
 * package; a file must import only one of the two packages to avoid ambiguous names.
 */
val Fragment.ll_current_daikan: LinearLayout get() = requireView().findViewById(R.id.ll_current_daikan)
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.rvRenters: RecyclerView get() = requireView().findViewById(R.id.rvRenters)
