// The views of layout activity_customer_number_search that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_customer_number_search

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R

val Activity.clToolbar: ConstraintLayout get() = findViewById(R.id.clToolbar)
val Activity.ivClear: ImageView get() = findViewById(R.id.ivClear)
val Activity.etNumber: EditText get() = findViewById(R.id.etNumber)
val Activity.tvCancel: TextView get() = findViewById(R.id.tvCancel)
val Activity.ivDelete: ImageView get() = findViewById(R.id.ivDelete)
val Activity.rvHistory: RecyclerView get() = findViewById(R.id.rvHistory)
