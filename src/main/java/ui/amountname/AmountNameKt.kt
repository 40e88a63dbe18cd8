package ui.amountname

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches the lookups.

fun ViewFinder.getTvAmount(): TextView? {
    // Ids in this file use camelCase, tvAmount and tvName, unlike the snake_case ids elsewhere, so
    // renaming the layout ids must keep this spelling.
    return findViewById(this, R.id.tvAmount) as TextView?
}

/**
 * The unchecked cast means the Fragment must implement ViewFinder.
 */
fun Fragment.getTvAmount(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvAmount) as TextView?
}

fun Activity.getTvAmount(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvAmount) as TextView?
}

fun ViewFinder.getTvName(): TextView? {
    return findViewById(this, R.id.tvName) as TextView?
}

fun Fragment.getTvName(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvName) as TextView?
}

fun Activity.getTvName(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvName) as TextView?
}
