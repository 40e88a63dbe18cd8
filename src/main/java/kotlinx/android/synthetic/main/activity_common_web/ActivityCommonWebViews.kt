// The views of layout activity_common_web that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_common_web

import android.app.Activity
import android.widget.ProgressBar
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.LollipopFixedWebView
import com.gardevik.hire.R

val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.pb_web: ProgressBar get() = findViewById(R.id.pb_web)
val Activity.webview: LollipopFixedWebView get() = findViewById(R.id.webview)
