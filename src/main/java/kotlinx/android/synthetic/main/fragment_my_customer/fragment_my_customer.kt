// The views of layout fragment_my_customer that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_my_customer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * Each read calls requireView() and findViewById again; use these only while the fragment has its
 * view, or requireView() throws IllegalStateException.
 */
val Fragment.rv_customers: RecyclerView get() = requireView().findViewById(R.id.rv_customers)
val Fragment.refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
/**
 * clSearch is typed plain View, so only View members such as click listeners and visibility are
 * available without a cast.
 */
val Fragment.clSearch: View get() = requireView().findViewById(R.id.clSearch)
val Fragment.ivClearSearch: ImageView get() = requireView().findViewById(R.id.ivClearSearch)
val Fragment.tvSearch: TextView get() = requireView().findViewById(R.id.tvSearch)
