// The views of layout fragment_expand that the code reads through this package (Kotlin Android
// Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_expand

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * Every property reads the fragment's view through requireView(), so access before onCreateView
 * returns or after onDestroyView throws IllegalStateException, and each read repeats the
 * findViewById search.
 */
val Fragment.refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
val Fragment.tv_level: TextView get() = requireView().findViewById(R.id.tv_level)
val Fragment.tv_can_rob_num: TextView get() = requireView().findViewById(R.id.tv_can_rob_num)
val Fragment.tv_unlock_area: TextView get() = requireView().findViewById(R.id.tv_unlock_area)
/**
 * The unlock group has an ImageView, a TextView and a LinearLayout; the lock group below has the
 * same three types under its own ids.
 */
val Fragment.iv_unlock: ImageView get() = requireView().findViewById(R.id.iv_unlock)
val Fragment.tv_unlock: TextView get() = requireView().findViewById(R.id.tv_unlock)
val Fragment.ll_unlock: LinearLayout get() = requireView().findViewById(R.id.ll_unlock)
val Fragment.iv_lock: ImageView get() = requireView().findViewById(R.id.iv_lock)
val Fragment.tv_lock: TextView get() = requireView().findViewById(R.id.tv_lock)
val Fragment.ll_lock: LinearLayout get() = requireView().findViewById(R.id.ll_lock)
/**
 * ll_get_free, like the other LinearLayouts here, is typed only as LinearLayout, so click or
 * visibility changes need no cast.
 */
val Fragment.ll_get_free: LinearLayout get() = requireView().findViewById(R.id.ll_get_free)
val Fragment.tv_empty_tip: TextView get() = requireView().findViewById(R.id.tv_empty_tip)
val Fragment.tv_to_choose: TextView get() = requireView().findViewById(R.id.tv_to_choose)
val Fragment.ll_empty_view: LinearLayout get() = requireView().findViewById(R.id.ll_empty_view)
