// The views of layout activity_main that the code reads through this package (Kotlin Android
// Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.ImageView
import com.gardevik.hire.R

/**
 * Finds the one ImageView ivGuid of layout activity_main in the activity's content view each time
 * it is read.
 */
val Activity.ivGuid: ImageView get() = findViewById(R.id.ivGuid)
