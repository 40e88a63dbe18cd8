// The views of layout fragment_guide_certification that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.fragment_guide_certification

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.base.widget.LollipopFixedWebView
import com.gardevik.tourists.R

/**
 * webview is typed LollipopFixedWebView, a base-module widget, so the layout must declare that
 * class for the cast to succeed; every read goes through requireView().
 */
val Fragment.webview: LollipopFixedWebView get() = requireView().findViewById(R.id.webview)
val Fragment.tvConfirm: TextView get() = requireView().findViewById(R.id.tvConfirm)
val Fragment.tvClient: TextView get() = requireView().findViewById(R.id.tvClient)
