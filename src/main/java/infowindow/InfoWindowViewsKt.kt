package infowindow

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

// Typed view accessors; Activity and Fragment receivers are expected to implement ViewFinder.

fun Activity.getInfowindowTitle(): TextView {
    // The cast throws ClassCastException when this Activity does not implement ViewFinder. There
    // is no fallback to findViewById.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.infowindow_title)
}

/**
 * This casts the Fragment itself, not its host Activity, so the Fragment must implement
 * ViewFinder.
 */
fun Fragment.getInfowindowTitle(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.infowindow_title)
}

fun ViewFinder.getInfowindowTitle(): TextView {
    return findView(this, R.id.infowindow_title)
}
