package ui.name

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

// Activities and fragments using these accessors are expected to implement ViewFinder.
fun Activity.getTvName() = with(this as ViewFinder) { findView<BltTextView>(R.id.tv_name) }
/**
 * This getTvName uses tv_name and returns BltTextView, unlike the ui.more and ui.answer versions
 * with tvName.
 */
fun Fragment.getTvName() = with(this as ViewFinder) { findView<BltTextView>(R.id.tv_name) }
fun ViewFinder.getTvName() = findView<BltTextView>(R.id.tv_name)
