// The views of layout dialog_my_renter_list_intro that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.dialog_my_renter_list_intro

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R

/**
 * Each getter calls requireView() on every read, so it throws IllegalStateException unless the
 * fragment's view exists, and it repeats the findViewById search each time with no caching.
 */
val Fragment.rvInfo: RecyclerView get() = requireView().findViewById(R.id.rvInfo)
val Fragment.tvKnow: TextView get() = requireView().findViewById(R.id.tvKnow)
