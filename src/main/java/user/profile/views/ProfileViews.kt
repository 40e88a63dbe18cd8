package user.profile.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

// Activities and fragments showing these layouts implement ViewFinder.
fun Activity.findIvCover(): ImageView {
    // An activity that does not implement ViewFinder fails here with ClassCastException before any
    // lookup is made.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivCover)
}

/**
 * A fragment must implement ViewFinder itself, not just sit in an activity that does, or this cast
 * throws.
 */
fun Fragment.findIvCover(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivCover)
}

fun Activity.findTvEval(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvEval)
}

fun Fragment.findTvEval(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvEval)
}

fun Activity.findTvEvalDesc(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvEvalDesc)
}

fun Fragment.findTvEvalDesc(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvEvalDesc)
}

fun Activity.findTvEvalTime(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvEvalTime)
}

fun Fragment.findTvEvalTime(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvEvalTime)
}

/**
 * The declared type is MediumBoldTextView, so the tvName element in the layout must be that widget
 * or a subclass of it.
 */
fun Activity.findTvName(): MediumBoldTextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvName)
}

fun Fragment.findTvName(): MediumBoldTextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvName)
}

/**
 * These ViewFinder overloads look up the same ids as the Activity and Fragment versions, so both
 * routes must stay in step when a layout id changes.
 */
fun ViewFinder.findIvCover(): ImageView {
    return findView(this, R.id.ivCover)
}

fun ViewFinder.findTvEval(): TextView {
    return findView(this, R.id.tvEval)
}

fun ViewFinder.findTvEvalDesc(): TextView {
    return findView(this, R.id.tvEvalDesc)
}

fun ViewFinder.findTvEvalTime(): TextView {
    return findView(this, R.id.tvEvalTime)
}

fun ViewFinder.findTvName(): MediumBoldTextView {
    return findView(this, R.id.tvName)
}
