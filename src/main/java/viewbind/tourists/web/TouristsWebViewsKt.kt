package viewbind.tourists.web

import android.view.View
import android.widget.ProgressBar
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LollipopFixedWebView
import com.gardevik.tourists.R

/**
 * The JvmName sets the name Java callers see, so renaming the Kotlin function leaves Java call
 * sites unchanged.
 */
@JvmName("findBltTvGetTourists")
fun View.bltTvGetTourists(): BltTextView? {
    return findViewById(R.id.bltTvGetTourists)
}

@JvmName("findPbWeb")
fun View.pbWeb(): ProgressBar? {
    return findViewById(R.id.pb_web)
}

/**
 * The result is cast to the declared type, so a layout that uses another class for this id fails
 * with a cast error.
 */
@JvmName("findWebview")
fun View.webview(): LollipopFixedWebView? {
    return findViewById(R.id.webview)
}
