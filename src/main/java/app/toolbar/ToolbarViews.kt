package app.toolbar

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.trace.R

// Views are looked up through the host, which must implement ViewFinder.

fun Activity.getToolbar(): BltToolbar = (this as ViewFinder).findView(this, R.id.toolbar)
/**
 * The cast throws ClassCastException if this Fragment does not implement ViewFinder.
 */
fun Fragment.getToolbar(): BltToolbar = (this as ViewFinder).findView(this, R.id.toolbar)
/**
 * Uses the toolbar id from this module's R.
 */
fun ViewFinder.getToolbar(): BltToolbar = findView(this, R.id.toolbar)
