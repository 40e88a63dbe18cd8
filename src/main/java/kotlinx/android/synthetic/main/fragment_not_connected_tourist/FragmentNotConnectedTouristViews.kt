// The views of layout fragment_not_connected_tourist that the code reads through this package
// (Kotlin Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_not_connected_tourist

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * Same names and ids as the contact-tourist, receive-clue and will-grob-customer packages; every
 * read calls requireView(), so it fails before onCreateView returns or after onDestroyView.
 */
val Fragment.rv_list: RecyclerView get() = requireView().findViewById(R.id.rv_list)
val Fragment.refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
