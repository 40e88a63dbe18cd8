// The views of layout dialog_bill_payment that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.dialog_bill_payment

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.tourists.R

/**
 * Finds the payment dialog's views inside the fragment's root view on every read; requireView
 * throws IllegalStateException when the fragment has no view, before onCreateView or after
 * onDestroyView.
 */
val Fragment.clWxPay: LinearLayout get() = requireView().findViewById(R.id.clWxPay)
val Fragment.ivPayWx: ImageView get() = requireView().findViewById(R.id.ivPayWx)
val Fragment.clAliPay: LinearLayout get() = requireView().findViewById(R.id.clAliPay)
val Fragment.ivPayAli: ImageView get() = requireView().findViewById(R.id.ivPayAli)
/**
 * btnCancel and btnConfirm are TextViews, so the layout may use any TextView subclass, a Button
 * included, under these ids.
 */
val Fragment.btnCancel: TextView get() = requireView().findViewById(R.id.btnCancel)
val Fragment.btnConfirm: TextView get() = requireView().findViewById(R.id.btnConfirm)
