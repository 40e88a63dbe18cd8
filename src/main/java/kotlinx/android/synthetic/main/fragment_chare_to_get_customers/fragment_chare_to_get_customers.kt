// The views of layout fragment_chare_to_get_customers that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_chare_to_get_customers

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.gardevik.tourists.R

/**
 * Looks up fl_content in the fragment's view on every read; before onCreateView returns or after
 * onDestroyView, requireView() throws IllegalStateException.
 */
val Fragment.fl_content: FrameLayout get() = requireView().findViewById(R.id.fl_content)
