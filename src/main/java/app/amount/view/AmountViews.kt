package app.amount.view

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * The nullable cast returns null when the view is absent, but throws if the id holds a view that
 * is not a TextView.
 */
fun Fragment.findTvAmount() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvAmount) }
fun Activity.findTvAmount() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvAmount) }
fun ViewFinder.findTvAmount() = findView(this, R.id.tvAmount) as TextView?

fun Fragment.findTvName() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvName) }
fun Activity.findTvName() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvName) }
fun ViewFinder.findTvName() = findView(this, R.id.tvName) as TextView?
