// The views of layout activity_integral_detail that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_integral_detail

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R

/**
 * Finds the toolbar, BltTabLayout and ViewPager2 of layout activity_integral_detail by id,
 * repeating the lookup on every read.
 */
val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.tabLayout: BltTabLayout get() = findViewById(R.id.tabLayout)
/**
 * A ViewPager2, unlike the ViewPager of activity_house_photo, so it takes a RecyclerView-style
 * adapter.
 */
val Activity.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)
