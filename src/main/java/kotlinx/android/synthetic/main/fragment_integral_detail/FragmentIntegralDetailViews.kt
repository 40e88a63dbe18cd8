// The views of layout fragment_integral_detail that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_integral_detail

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.user.R

/**
 * Ids resolve from the user module's R; every read calls requireView() and searches again, so it
 * throws IllegalStateException before onCreateView returns or after onDestroyView.
 */
val Fragment.tvTime: TextView get() = requireView().findViewById(R.id.tvTime)
val Fragment.tvTotal: TextView get() = requireView().findViewById(R.id.tvTotal)
/**
 * srlLayout is also declared in other layouts' packages, so a file may import only one such
 * package.
 */
val Fragment.srlLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlLayout)
val Fragment.rvRecord: RecyclerView get() = requireView().findViewById(R.id.rvRecord)
