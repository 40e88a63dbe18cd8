package ui.more

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// Activities and fragments using these accessors are expected to implement ViewFinder.
fun Activity.getIvMore() = with(this as ViewFinder) { findView<ImageView>(R.id.ivMore) }
/**
 * Same ViewFinder requirement as the other files; the cast fails at call time otherwise.
 */
fun Fragment.getIvMore() = with(this as ViewFinder) { findView<ImageView>(R.id.ivMore) }
fun ViewFinder.getIvMore() = findView<ImageView>(R.id.ivMore)

/**
 * Another package declares getTvName with a different id and type, so callers must import from the
 * right package.
 */
fun Activity.getTvName() = with(this as ViewFinder) { findView<TextView>(R.id.tvName) }
fun Fragment.getTvName() = with(this as ViewFinder) { findView<TextView>(R.id.tvName) }
fun ViewFinder.getTvName() = findView<TextView>(R.id.tvName)
