package view.empty

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.trace.R

// ----------------空提示----------------
fun Fragment.findEmptyViewLl() =
    (this as ViewFinder).findView<LinearLayout>(this, R.id.empty_view_ll)

/**
 * The activity must implement ViewFinder; the cast throws otherwise.
 */
fun Activity.findEmptyViewLl() =
    (this as ViewFinder).findView<LinearLayout>(this, R.id.empty_view_ll)

fun ViewFinder.findEmptyViewLl() =
    findView<LinearLayout>(this, R.id.empty_view_ll)

// ----------------空提示----------------
fun Fragment.findTvMsg() =
    (this as ViewFinder).findView<TextView>(this, R.id.tv_msg)

fun Activity.findTvMsg() =
    (this as ViewFinder).findView<TextView>(this, R.id.tv_msg)

fun ViewFinder.findTvMsg() =
    findView<TextView>(this, R.id.tv_msg)
