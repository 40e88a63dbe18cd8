// The views of layout fragment_my_renter_list_chat that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_my_renter_list_chat

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * rvItems and swipeRefreshLayout are found anew on each read through requireView(), which throws
 * IllegalStateException while the fragment has no view.
 */
val Fragment.rvItems: RecyclerView get() = requireView().findViewById(R.id.rvItems)
val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
