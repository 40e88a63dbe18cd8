// The views of layout activity_guest_record that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_guest_record

import android.app.Activity
import android.widget.FrameLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.container: FrameLayout get() = findViewById(R.id.container)
