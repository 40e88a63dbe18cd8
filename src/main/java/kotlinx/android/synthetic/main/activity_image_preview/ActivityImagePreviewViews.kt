// The views of layout activity_image_preview that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_image_preview

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.topic.R

/**
 * Finds the image preview screen's toolbar, back button, page label and preview list by id,
 * looking each up again on every read.
 */
val Activity.clToolbar: ConstraintLayout get() = findViewById(R.id.clToolbar)
/**
 * Several packages here declare ivBack and clToolbar on Activity, so wildcard imports of two of
 * them make these names ambiguous.
 */
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvPage: TextView get() = findViewById(R.id.tvPage)
val Activity.rvPreview: RecyclerView get() = findViewById(R.id.rvPreview)
