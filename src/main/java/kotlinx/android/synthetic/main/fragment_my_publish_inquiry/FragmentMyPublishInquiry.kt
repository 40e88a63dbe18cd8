// The views of layout fragment_my_publish_inquiry that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_my_publish_inquiry

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * Shares srlLayout and rvInquiry with fragment_inquiry_match_house's package and adds tvTips; each
 * read goes through requireView(), so it throws when the fragment has no view.
 */
val Fragment.srlLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlLayout)
val Fragment.rvInquiry: RecyclerView get() = requireView().findViewById(R.id.rvInquiry)
val Fragment.tvTips: TextView get() = requireView().findViewById(R.id.tvTips)
