package app.tourists.views7

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

// Activities and fragments passed here are expected to implement ViewFinder.

fun Activity.findRvRenters(): RecyclerView =
    with(this as ViewFinder) { findView(R.id.rv_renters) }

/**
 * A fragment that does not implement ViewFinder fails here with ClassCastException before any
 * lookup.
 */
fun Fragment.findRvRenters(): RecyclerView =
    with(this as ViewFinder) { findView(R.id.rv_renters) }

/**
 * The ViewFinder form needs no cast; the Activity and Fragment forms reach the same findView call.
 */
fun ViewFinder.findRvRenters(): RecyclerView = findView(R.id.rv_renters)

/**
 * This uses R.id.toolbar from the tourists module, not the user module's tool_bar id.
 */
fun Activity.findToolbar(): BltToolbar = with(this as ViewFinder) { findView(R.id.toolbar) }

fun Fragment.findToolbar(): BltToolbar = with(this as ViewFinder) { findView(R.id.toolbar) }

fun ViewFinder.findToolbar(): BltToolbar = findView(R.id.toolbar)

fun Activity.findTvAgree(): BltTextView = with(this as ViewFinder) { findView(R.id.tv_agree) }

fun Fragment.findTvAgree(): BltTextView = with(this as ViewFinder) { findView(R.id.tv_agree) }

fun ViewFinder.findTvAgree(): BltTextView = findView(R.id.tv_agree)
