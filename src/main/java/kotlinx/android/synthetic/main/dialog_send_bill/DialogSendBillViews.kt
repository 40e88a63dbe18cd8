// The views of layout dialog_send_bill that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.dialog_send_bill

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.tourists.R

/**
 * Each read goes through requireView(), so these work only between onCreateView and onDestroyView
 * and throw IllegalStateException otherwise; ids resolve from the tourists module's R.
 */
val Fragment.clSms: LinearLayout get() = requireView().findViewById(R.id.clSms)
val Fragment.ivSms: ImageView get() = requireView().findViewById(R.id.ivSms)
val Fragment.clWx: LinearLayout get() = requireView().findViewById(R.id.clWx)
val Fragment.ivWx: ImageView get() = requireView().findViewById(R.id.ivWx)
/**
 * btnCancel and btnConfirm are typed TextView, so the layout's views with these ids must be
 * TextViews or subclasses for the cast to hold.
 */
val Fragment.btnCancel: TextView get() = requireView().findViewById(R.id.btnCancel)
val Fragment.btnConfirm: TextView get() = requireView().findViewById(R.id.btnConfirm)
