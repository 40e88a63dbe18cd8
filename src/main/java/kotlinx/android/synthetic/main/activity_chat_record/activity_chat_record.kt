// The views of layout activity_chat_record that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_chat_record

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R

val Activity.clToolbar: ConstraintLayout get() = findViewById(R.id.clToolbar)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
