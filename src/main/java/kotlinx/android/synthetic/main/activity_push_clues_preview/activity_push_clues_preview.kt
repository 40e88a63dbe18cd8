// The views of layout activity_push_clues_preview that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_push_clues_preview

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R

/**
 * Finds the renter list and the agree text of layout activity_push_clues_preview by id, each read
 * repeating the lookup with no caching.
 */
val Activity.rv_renters: RecyclerView get() = findViewById(R.id.rv_renters)
val Activity.tv_agree: TextView get() = findViewById(R.id.tv_agree)
