package app.message.binding

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.message.R
import app.view.host.ViewFinder

// Activity and Fragment hosts are expected to implement ViewFinder; the cast fails otherwise.

fun Activity.getImMessageFragment(): FragmentContainerView = (this as ViewFinder).let { it.findView(it, R.id.imMessageFragment) as FragmentContainerView }

/**
 * These ids come from the message module's R, so this lookup only fits layouts from that module. A
 * clue layout would not match even if it had an id with the same name.
 */
fun Fragment.getImMessageFragment(): FragmentContainerView = (this as ViewFinder).let { it.findView(it, R.id.imMessageFragment) as FragmentContainerView }

/**
 * The ViewFinder overload needs no cast of the host. Only the result is cast.
 */
fun ViewFinder.getImMessageFragment(): FragmentContainerView = findView(this, R.id.imMessageFragment) as FragmentContainerView

fun Activity.getToolbar(): BltToolbar = (this as ViewFinder).let { it.findView(it, R.id.toolbar) as BltToolbar }

/**
 * The result is cast to BltToolbar, so a layout with a standard Toolbar under this id throws.
 */
fun Fragment.getToolbar(): BltToolbar = (this as ViewFinder).let { it.findView(it, R.id.toolbar) as BltToolbar }

fun ViewFinder.getToolbar(): BltToolbar = findView(this, R.id.toolbar) as BltToolbar
