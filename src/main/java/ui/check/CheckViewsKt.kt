package ui.check

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// Activities and fragments using these accessors are expected to implement ViewFinder.
fun Activity.getIvCheck() = with(this as ViewFinder) { findView<ImageView>(R.id.ivCheck) }
/**
 * As in the other accessor files, the Fragment form casts the fragment itself, not its activity,
 * so the fragment must implement ViewFinder.
 */
fun Fragment.getIvCheck() = with(this as ViewFinder) { findView<ImageView>(R.id.ivCheck) }
fun ViewFinder.getIvCheck() = findView<ImageView>(R.id.ivCheck)

/**
 * The id uses camelCase, unlike the snake_case ids in other files, so the layout must declare
 * exactly this spelling.
 */
fun Activity.getTvCloseContent() = with(this as ViewFinder) { findView<TextView>(R.id.tvCloseContent) }
fun Fragment.getTvCloseContent() = with(this as ViewFinder) { findView<TextView>(R.id.tvCloseContent) }
fun ViewFinder.getTvCloseContent() = findView<TextView>(R.id.tvCloseContent)
