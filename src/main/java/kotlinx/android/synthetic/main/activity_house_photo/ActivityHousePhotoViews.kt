// The views of layout activity_house_photo that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_house_photo

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R

/**
 * Finds the toolbar and ViewPager of layout activity_house_photo through the activity's
 * findViewById, anew on every read; nothing is cached, so each read walks the view tree.
 */
val Activity.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
