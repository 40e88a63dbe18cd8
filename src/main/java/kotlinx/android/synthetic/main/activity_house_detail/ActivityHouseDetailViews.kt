// The views of layout activity_house_detail that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_house_detail

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.homemodule.R

val Activity.rv_photoes: RecyclerView get() = findViewById(R.id.rv_photoes)
val Activity.rv_category: RecyclerView get() = findViewById(R.id.rv_category)
