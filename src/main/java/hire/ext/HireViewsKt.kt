package hire.ext

import android.app.Activity
import android.widget.TextView
import android.view.View
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.hire.R

/**
 * The Activity and Fragment forms cast the receiver to ViewFinder, so calling them on a host that
 * does not implement ViewFinder throws ClassCastException. The view type is fixed here; the id
 * must resolve to a TextView.
 */
fun Activity.findTvAgree() = (this as ViewFinder).findView<TextView>(R.id.tvAgree)

fun Fragment.findTvAgree() = (this as ViewFinder).findView<TextView>(R.id.tvAgree)

fun ViewFinder.findTvAgree() = findView<TextView>(R.id.tvAgree)

fun Activity.findTvContent() = (this as ViewFinder).findView<TextView>(R.id.tvContent)

fun Fragment.findTvContent() = (this as ViewFinder).findView<TextView>(R.id.tvContent)

fun ViewFinder.findTvContent() = findView<TextView>(R.id.tvContent)

fun Activity.findTvDenied() = (this as ViewFinder).findView<TextView>(R.id.tvDenied)

fun Fragment.findTvDenied() = (this as ViewFinder).findView<TextView>(R.id.tvDenied)

fun ViewFinder.findTvDenied() = findView<TextView>(R.id.tvDenied)

/**
 * The divider is looked up as a plain View, so callers get no narrower type without casting.
 */
fun Activity.findVerticalDivider() = (this as ViewFinder).findView<View>(R.id.vertical_divider)

fun Fragment.findVerticalDivider() = (this as ViewFinder).findView<View>(R.id.vertical_divider)

fun ViewFinder.findVerticalDivider() = findView<View>(R.id.vertical_divider)
