// The views of layout filter_area_view that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.filter_area_view.view

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.R

/**
 * Ids come from the base module's R; each getter searches the receiver's subtree again on every
 * read, so a caller that reads often can keep the result in a local.
 */
val View.rvAreaGroup: RecyclerView get() = findViewById(R.id.rvAreaGroup)
val View.rvArea: RecyclerView get() = findViewById(R.id.rvArea)
val View.loadingBar: ProgressBar get() = findViewById(R.id.loadingBar)
