// The views of layout activity_sign_contract_verified that the code reads through this package
// (Kotlin Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_sign_contract_verified

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Finds the verification screen's views by id on each read: toolbar, back button, status text,
 * rule block, name and card inputs, the verify button, a failure block and a retry text.
 */
val Activity.clToolbar: View get() = findViewById(R.id.clToolbar)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvStatusDesc: TextView get() = findViewById(R.id.tvStatusDesc)
/**
 * layoutRule and layoutFail are plain Views, so showing or hiding them needs no cast; etName and
 * etCard are EditTexts whose text is the user's input.
 */
val Activity.layoutRule: View get() = findViewById(R.id.layoutRule)
val Activity.etName: EditText get() = findViewById(R.id.etName)
val Activity.etCard: EditText get() = findViewById(R.id.etCard)
val Activity.tvVerified: BltTextView get() = findViewById(R.id.tvVerified)
val Activity.layoutFail: View get() = findViewById(R.id.layoutFail)
val Activity.tvConfirmAgain: TextView get() = findViewById(R.id.tvConfirmAgain)
