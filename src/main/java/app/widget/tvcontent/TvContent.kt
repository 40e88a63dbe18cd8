package app.widget.tvcontent

import android.app.Activity
import androidx.fragment.app.Fragment
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

/**
 * The cast to ViewFinder throws ClassCastException for an Activity or Fragment that does not
 * implement it; a missing view yields null rather than an exception.
 */
fun Activity.getTvContent(): BLTextView? = (this as ViewFinder).findView(this, R.id.tvContent) as BLTextView?

fun Fragment.getTvContent(): BLTextView? = (this as ViewFinder).findView(this, R.id.tvContent) as BLTextView?

fun ViewFinder.getTvContent(): BLTextView? = findView(this, R.id.tvContent) as BLTextView?
