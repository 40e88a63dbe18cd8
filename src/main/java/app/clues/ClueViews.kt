package app.clues

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder.
fun Activity.getClues(): FragmentContainerView {
    // The cast fails with ClassCastException when this Activity does not implement ViewFinder; the
    // result cast fails if the view is not a FragmentContainerView.
    return with(this as ViewFinder) { findView(R.id.clues) as FragmentContainerView }
}

fun Fragment.getClues(): FragmentContainerView {
    return with(this as ViewFinder) { findView(R.id.clues) as FragmentContainerView }
}

/**
 * Resolves R.id.clues through the host's own findView, so callers already holding a ViewFinder
 * skip the cast.
 */
fun ViewFinder.getClues(): FragmentContainerView {
    return findView(R.id.clues) as FragmentContainerView
}
