package app.snackbar

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

// Views are looked up through the host, which must implement ViewFinder.

fun Activity.getSnackbarAction(): Button = (this as ViewFinder).findView(this, R.id.snackbar_action)
/**
 * A Fragment host that does not implement ViewFinder fails here with ClassCastException.
 */
fun Fragment.getSnackbarAction(): Button = (this as ViewFinder).findView(this, R.id.snackbar_action)
/**
 * The ids come from the base module's R.
 */
fun ViewFinder.getSnackbarAction(): Button = findView(this, R.id.snackbar_action)

/**
 * The returned type must match the widget behind R.id.snackbar_text.
 */
fun Activity.getSnackbarText(): TextView = (this as ViewFinder).findView(this, R.id.snackbar_text)
fun Fragment.getSnackbarText(): TextView = (this as ViewFinder).findView(this, R.id.snackbar_text)
fun ViewFinder.getSnackbarText(): TextView = findView(this, R.id.snackbar_text)
