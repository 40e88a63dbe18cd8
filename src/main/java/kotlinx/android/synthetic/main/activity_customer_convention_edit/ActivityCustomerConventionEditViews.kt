// The views of layout activity_customer_convention_edit that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_customer_convention_edit

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.tourists.R

val Activity.ivClose: ImageView get() = findViewById(R.id.ivClose)
val Activity.etMobile: EditText get() = findViewById(R.id.etMobile)
val Activity.tvArea: TextView get() = findViewById(R.id.tvArea)
val Activity.tvConfirm: TextView get() = findViewById(R.id.tvConfirm)
