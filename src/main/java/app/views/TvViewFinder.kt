package app.views

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * The cast throws ClassCastException if the Activity does not implement ViewFinder. The result is
 * null only when the view is not found or is null.
 */
val Activity.tvFilter: TextView?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tvFilter) as TextView?
    }

/**
 * Same cast rule as the Activity version: the Fragment must implement ViewFinder.
 */
val Fragment.tvFilter: TextView?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tvFilter) as TextView?
    }

/**
 * The ViewFinder passes itself as both the receiver and the container argument.
 */
val ViewFinder.tvFilter: TextView?
    get() = findView(this, R.id.tvFilter) as TextView?

val Activity.tvInstructs: BLTextView?
    get() {
        // Same lookup as tvFilter, but typed as BLTextView, so the layout view must be that type
        // or the cast fails.
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tvInstructs) as BLTextView?
    }

val Fragment.tvInstructs: BLTextView?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tvInstructs) as BLTextView?
    }

val ViewFinder.tvInstructs: BLTextView?
    get() = findView(this, R.id.tvInstructs) as BLTextView?

val Activity.tvTips: BLTextView?
    get() {
        // Same as the other BLTextView lookups: the cast fails if R.id.tvTips is not a BLTextView.
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tvTips) as BLTextView?
    }

val Fragment.tvTips: BLTextView?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tvTips) as BLTextView?
    }

val ViewFinder.tvTips: BLTextView?
    get() = findView(this, R.id.tvTips) as BLTextView?
