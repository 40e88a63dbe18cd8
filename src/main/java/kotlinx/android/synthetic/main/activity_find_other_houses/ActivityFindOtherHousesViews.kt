// The views of layout activity_find_other_houses that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_find_other_houses

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R

val Activity.tvSearch: TextView get() = findViewById(R.id.tvSearch)
val Activity.tvCancle: TextView get() = findViewById(R.id.tvCancle)
val Activity.rv_houses: RecyclerView get() = findViewById(R.id.rv_houses)
