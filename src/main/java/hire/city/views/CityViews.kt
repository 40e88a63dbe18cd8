package hire.city.views

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.hire.R

// Activities and fragments showing these layouts implement ViewFinder.
fun Activity.findTvCityName(): BltTextView {
    // The cast throws ClassCastException if this activity does not implement ViewFinder; the
    // activity is passed as both finder and host.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_city_name)
}

fun Fragment.findTvCityName(): BltTextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_city_name)
}

/**
 * Lets code that only holds a ViewFinder reach the same view without an Activity or Fragment cast.
 */
fun ViewFinder.findTvCityName(): BltTextView {
    return findView(this, R.id.tv_city_name)
}
