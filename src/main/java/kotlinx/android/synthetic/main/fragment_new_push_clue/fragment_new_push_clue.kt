// The views of layout fragment_new_push_clue that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_new_push_clue

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * srlLayout has the same name and id as in other layouts' packages, so importing more than one
 * such package into a file makes it ambiguous; reads need the fragment's view.
 */
val Fragment.srlLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlLayout)
val Fragment.rvPush: RecyclerView get() = requireView().findViewById(R.id.rvPush)
