package ui.item

import android.view.View
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/**
 * Same lookup pattern as the list helpers: an unchecked cast to ViewFinder on the receiver, and a
 * nullable cast on the found view.
 */
fun Activity.getIcon() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.icon) }

fun androidx.fragment.app.Fragment.getIcon() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.icon) }

fun ViewFinder.getIcon() = this.findView(this, R.id.icon) as ImageView?

fun Activity.getPrimaryText() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.text1) }

fun androidx.fragment.app.Fragment.getPrimaryText() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.text1) }

fun ViewFinder.getPrimaryText() = this.findView(this, R.id.text1) as TextView?

fun Activity.getDividerView() = (this as ViewFinder).let { it.findView<View>(it, R.id.viewDivider) }

/**
 * The divider helpers apply no cast, so callers get the plain type that findView returns.
 */
fun androidx.fragment.app.Fragment.getDividerView() = (this as ViewFinder).let { it.findView<View>(it, R.id.viewDivider) }

fun ViewFinder.getDividerView() = this.findView<View>(this, R.id.viewDivider)
