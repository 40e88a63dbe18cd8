package app.base.empty

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

// Activities and fragments are expected to implement ViewFinder, which looks the views up by id.
fun Activity.getEmptyViewLl(): LinearLayout? {
    // The unchecked cast throws ClassCastException if the activity does not implement ViewFinder;
    // a null view passes through as null.
    return (this as ViewFinder).findView(this, R.id.empty_view_ll) as LinearLayout?
}

fun Fragment.getEmptyViewLl(): LinearLayout? {
    return (this as ViewFinder).findView(this, R.id.empty_view_ll) as LinearLayout?
}

/**
 * Usable from any ViewFinder, not only activities or fragments.
 */
fun ViewFinder.getEmptyViewLl(): LinearLayout? {
    return findView(this, R.id.empty_view_ll) as LinearLayout?
}
