// The views of layout fragment_call_record that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_call_record

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.trace.R

/**
 * Resolves ids from the trace module's R through requireView() on each read, so use only while the
 * fragment's view exists; a missing id makes the non-null getter throw.
 */
val Fragment.rgTab: RadioGroup get() = requireView().findViewById(R.id.rgTab)
val Fragment.rvCallRecord: RecyclerView get() = requireView().findViewById(R.id.rvCallRecord)
