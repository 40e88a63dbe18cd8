// The views of layout activity_pick_city that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_pick_city

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.hire.R

/**
 * Finds the toolbar and city list of layout activity_pick_city by id in the activity's content
 * view, repeating the lookup on every read.
 */
val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.rv_city_list: RecyclerView get() = findViewById(R.id.rv_city_list)
