// The views of layout fragment_clues that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_clues

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Every getter re-runs requireView().findViewById, so reads are valid only while the fragment has
 * its view; ids resolve from the tourists module's R.
 */
val Fragment.ll_container: LinearLayout get() = requireView().findViewById(R.id.ll_container)
val Fragment.cl_push_clues: ConstraintLayout get() = requireView().findViewById(R.id.cl_push_clues)
/**
 * Typed as MediumBoldTextView, so the layout view with this id must be that class or a subclass;
 * tv_history_clues has the same requirement.
 */
val Fragment.tv_push_clues: MediumBoldTextView get() = requireView().findViewById(R.id.tv_push_clues)
/**
 * Typed as plain View, so callers get only View members such as visibility without a cast;
 * view_history_clues is the same.
 */
val Fragment.view_push_clues: View get() = requireView().findViewById(R.id.view_push_clues)
val Fragment.cl_history_clues: ConstraintLayout get() = requireView().findViewById(R.id.cl_history_clues)
val Fragment.tv_history_clues: MediumBoldTextView get() = requireView().findViewById(R.id.tv_history_clues)
val Fragment.view_history_clues: View get() = requireView().findViewById(R.id.view_history_clues)
val Fragment.fl_container: FrameLayout get() = requireView().findViewById(R.id.fl_container)
val Fragment.fl_guide_content: FrameLayout get() = requireView().findViewById(R.id.fl_guide_content)
