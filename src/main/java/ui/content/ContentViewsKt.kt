package ui.content

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Activities and fragments using these accessors are expected to implement ViewFinder.
fun Activity.getTvContent() = with(this as ViewFinder) { findView<TextView>(R.id.tvContent) }
/**
 * R here is the tourists module's, so tvContent and tvTitle must exist in that module's layouts.
 */
fun Fragment.getTvContent() = with(this as ViewFinder) { findView<TextView>(R.id.tvContent) }
fun ViewFinder.getTvContent() = findView<TextView>(R.id.tvContent)

/**
 * The title is typed as MediumBoldTextView while the content is a plain TextView, matching what
 * the layout declares for each.
 */
fun Activity.getTvTitle() = with(this as ViewFinder) { findView<MediumBoldTextView>(R.id.tvTitle) }
fun Fragment.getTvTitle() = with(this as ViewFinder) { findView<MediumBoldTextView>(R.id.tvTitle) }
fun ViewFinder.getTvTitle() = findView<MediumBoldTextView>(R.id.tvTitle)
