package app.ui.names

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

import app.view.host.ViewFinder

/**
 * The broad TextView cast accepts any TextView subclass under tvName. A host that does not
 * implement ViewFinder throws ClassCastException.
 */
fun Activity.findTvName(): TextView? =
    (this as ViewFinder).findView(this, R.id.tvName) as TextView?

fun Fragment.findTvName(): TextView? =
    (this as ViewFinder).findView(this, R.id.tvName) as TextView?

fun ViewFinder.findTvName(): TextView? = findView(this, R.id.tvName) as TextView?

fun Activity.findTvSet(): BltTextView? =
    (this as ViewFinder).findView(this, R.id.tvSet) as BltTextView?

fun Fragment.findTvSet(): BltTextView? =
    (this as ViewFinder).findView(this, R.id.tvSet) as BltTextView?

fun ViewFinder.findTvSet(): BltTextView? = findView(this, R.id.tvSet) as BltTextView?
