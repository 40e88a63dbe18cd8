// The views of layout activity_choice_plate that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_choice_plate

import android.app.Activity
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R

val Activity.tv_top_tip: TextView get() = findViewById(R.id.tv_top_tip)
val Activity.rv_list: RecyclerView get() = findViewById(R.id.rv_list)
val Activity.refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val Activity.tv_confirm: TextView get() = findViewById(R.id.tv_confirm)
