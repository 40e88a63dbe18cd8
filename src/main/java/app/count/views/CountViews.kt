package app.count.views

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.tourists.R
import app.view.host.ViewFinder

// Activity and Fragment receivers are expected to implement ViewFinder.

fun Activity.getTvCount(): TextView {
    // R is imported from com.gardevik.tourists, so tvCount resolves to that module's id. The cast
    // fails at runtime if the Activity lacks ViewFinder.
    return with(this as ViewFinder) { findView(R.id.tvCount) }
}

fun Fragment.getTvCount(): TextView {
    return with(this as ViewFinder) { findView(R.id.tvCount) }
}

/**
 * This overload needs no cast because the receiver is already a ViewFinder. The Activity and
 * Fragment forms delegate to the same lookup.
 */
fun ViewFinder.getTvCount(): TextView {
    return findView(R.id.tvCount)
}

fun Activity.getTvCountTitle(): TextView {
    return with(this as ViewFinder) { findView(R.id.tvCountTitle) }
}

fun Fragment.getTvCountTitle(): TextView {
    return with(this as ViewFinder) { findView(R.id.tvCountTitle) }
}

fun ViewFinder.getTvCountTitle(): TextView {
    return findView(R.id.tvCountTitle)
}

fun Activity.getTvSubTitle(): TextView {
    return with(this as ViewFinder) { findView(R.id.tvSubTitle) }
}

fun Fragment.getTvSubTitle(): TextView {
    return with(this as ViewFinder) { findView(R.id.tvSubTitle) }
}

fun ViewFinder.getTvSubTitle(): TextView {
    return findView(R.id.tvSubTitle)
}
