package view.finder.filter

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.R
import com.gardevik.base.widget.NoScrollRecyclerView

/**
 * The receiver must implement ViewFinder, or the cast throws ClassCastException before any lookup
 * runs. A missing view gives null, but a view of another type under this id throws.
 */
fun Activity.findRvItemsInActivity(): NoScrollRecyclerView? = with(this as ViewFinder) { findView(R.id.rvItems) as NoScrollRecyclerView? }

fun Activity.findTvFilterGroupNameInActivity(): MediumBoldTextView? = with(this as ViewFinder) { findView(R.id.tvFilterGroupName) as MediumBoldTextView? }

fun Fragment.findRvItemsInFragment(): NoScrollRecyclerView? = with(this as ViewFinder) { findView(R.id.rvItems) as NoScrollRecyclerView? }

fun Fragment.findTvFilterGroupNameInFragment(): MediumBoldTextView? = with(this as ViewFinder) { findView(R.id.tvFilterGroupName) as MediumBoldTextView? }

/**
 * Ids come from com.gardevik.base.R, so these only resolve against layouts whose ids are defined in
 * that module.
 */
fun ViewFinder.findRvItemsInView(): NoScrollRecyclerView? = findView(R.id.rvItems) as NoScrollRecyclerView?

fun ViewFinder.findTvFilterGroupNameInView(): MediumBoldTextView? = findView(R.id.tvFilterGroupName) as MediumBoldTextView?
