// The views of layout view_filter_area that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.view_filter_area.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

/**
 * Ids come from the base module's R and are searched in the receiver's subtree on each read;
 * filter_clean must be a BltTextView, a base widget, for the cast to hold.
 */
val View.rv_level_two: RecyclerView get() = findViewById(R.id.rv_level_two)
val View.rv_level_three: RecyclerView get() = findViewById(R.id.rv_level_three)
val View.filter_clean: BltTextView get() = findViewById(R.id.filter_clean)
val View.filter_sure: TextView get() = findViewById(R.id.filter_sure)
