// The views of layout fragment_get_guest that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_get_guest

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * Each getter calls requireView() and findViewById on every read, so it fails while the fragment
 * has no view; ids resolve from the tourists module's R.
 */
val Fragment.tab_middle_bg: LinearLayout get() = requireView().findViewById(R.id.tab_middle_bg)
/**
 * The left and right buttons are LinearLayouts with their titles as separate TextViews, so
 * changing a title's text or color needs the matching tv_ property.
 */
val Fragment.ll_left_btn: LinearLayout get() = requireView().findViewById(R.id.ll_left_btn)
val Fragment.ll_right_btn: LinearLayout get() = requireView().findViewById(R.id.ll_right_btn)
val Fragment.tv_left_title: TextView get() = requireView().findViewById(R.id.tv_left_title)
val Fragment.tv_right_title: TextView get() = requireView().findViewById(R.id.tv_right_title)
val Fragment.refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
val Fragment.rv_task: RecyclerView get() = requireView().findViewById(R.id.rv_task)
