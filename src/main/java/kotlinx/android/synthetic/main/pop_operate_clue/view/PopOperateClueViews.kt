// The views of layout pop_operate_clue that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.pop_operate_clue.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R

/**
 * Searches the receiver and its descendants, so call it on the popup's inflated content view; it
 * does not need a fragment.
 */
val View.rv_operate_clue: RecyclerView get() = findViewById(R.id.rv_operate_clue)
