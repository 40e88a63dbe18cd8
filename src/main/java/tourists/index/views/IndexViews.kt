package tourists.index.views

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

// Activities and fragments showing these layouts implement ViewFinder.
fun Activity.findTvIndex(): BLTextView {
    // Throws ClassCastException when the activity does not implement ViewFinder; the same object
    // is both the finder and the host passed to findView.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_index)
}

fun Fragment.findTvIndex(): BLTextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_index)
}

fun Activity.findTvText(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_text)
}

fun Fragment.findTvText(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_text)
}

/**
 * The declared type is BLTextView, so the tv_index view in the layout must be that widget or a
 * subclass of it.
 */
fun ViewFinder.findTvIndex(): BLTextView {
    return findView(this, R.id.tv_index)
}

fun ViewFinder.findTvText(): TextView {
    return findView(this, R.id.tv_text)
}
