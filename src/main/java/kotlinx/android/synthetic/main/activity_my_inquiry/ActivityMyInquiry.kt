// The views of layout activity_my_inquiry that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_my_inquiry

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gardevik.tourists.R

/**
 * Finds the toolbar, back button, publish frame, filter list and ViewPager2 of the my-inquiry
 * screen by id, anew on every read.
 */
val Activity.clToolbar: View get() = findViewById(R.id.clToolbar)
/**
 * The clToolbar above is a plain View here, as in activity_inquiry_house, but a ConstraintLayout
 * in activity_my_topic.
 */
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.flPublish: FrameLayout get() = findViewById(R.id.flPublish)
val Activity.rvFilter: RecyclerView get() = findViewById(R.id.rvFilter)
val Activity.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)
