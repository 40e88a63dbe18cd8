// The views of layout dialog_commute_filter that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.dialog_commute_filter

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Finds the commute filter dialog's views inside the fragment's root view on every read, through
 * requireView, which throws when no view exists.
 */
val Fragment.etRentMin: EditText get() = requireView().findViewById(R.id.etRentMin)
val Fragment.etRentMax: EditText get() = requireView().findViewById(R.id.etRentMax)
/**
 * rvRentList and rvSpecialTags are separate lists under separate ids; each read searches the view
 * tree again.
 */
val Fragment.rvRentList: RecyclerView get() = requireView().findViewById(R.id.rvRentList)
val Fragment.rvSpecialTags: RecyclerView get() = requireView().findViewById(R.id.rvSpecialTags)
val Fragment.tvClear: BltTextView get() = requireView().findViewById(R.id.tvClear)
val Fragment.tvConfirm: BltTextView get() = requireView().findViewById(R.id.tvConfirm)
