package app.subway.views

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.contrarywind.view.WheelView
import com.gardevik.tourists.R

// Activity and Fragment receivers are expected to implement ViewFinder.

fun Activity.findDivider(): View? = (this as ViewFinder).let { it.findView(it, R.id.divider) }
/**
 * The cast throws ClassCastException when the Fragment does not implement ViewFinder; a null
 * result only means the id was not found.
 */
fun Fragment.findDivider(): View? = (this as ViewFinder).let { it.findView(it, R.id.divider) }
/**
 * Lets code already holding a ViewFinder skip the cast, passing itself as both finder and host.
 */
fun ViewFinder.findDivider(): View? = findView(this, R.id.divider)

/**
 * The cast to TextView? accepts null but throws if tv_cancel is bound to a view that is not a
 * TextView.
 */
fun Activity.findCancelView(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_cancel) as TextView? }
fun Fragment.findCancelView(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_cancel) as TextView? }
fun ViewFinder.findCancelView(): TextView? = findView(this, R.id.tv_cancel) as TextView?

fun Activity.findSubwayLineText(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_subway_line) as TextView? }
fun Fragment.findSubwayLineText(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_subway_line) as TextView? }
fun ViewFinder.findSubwayLineText(): TextView? = findView(this, R.id.tv_subway_line) as TextView?

fun Activity.findSureText(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_sure) as TextView? }
fun Fragment.findSureText(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_sure) as TextView? }
/**
 * A null result must be handled by callers; no call here checks it.
 */
fun ViewFinder.findSureText(): TextView? = findView(this, R.id.tv_sure) as TextView?

fun Activity.findWheelView(): WheelView? = (this as ViewFinder).let { it.findView(it, R.id.wv) as WheelView? }
fun Fragment.findWheelView(): WheelView? = (this as ViewFinder).let { it.findView(it, R.id.wv) as WheelView? }
/**
 * Casting to WheelView? ties this lookup to the layout keeping wv as a WheelView; changing its
 * type there breaks the cast at runtime.
 */
fun ViewFinder.findWheelView(): WheelView? = findView(this, R.id.wv) as WheelView?
