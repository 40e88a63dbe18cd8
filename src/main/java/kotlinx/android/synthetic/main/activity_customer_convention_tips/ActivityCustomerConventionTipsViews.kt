// The views of layout activity_customer_convention_tips that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_customer_convention_tips

import android.app.Activity
import android.widget.TextView
import com.gardevik.tourists.R

val Activity.tvCancel: TextView get() = findViewById(R.id.tvCancel)
val Activity.tvConfirm: TextView get() = findViewById(R.id.tvConfirm)
