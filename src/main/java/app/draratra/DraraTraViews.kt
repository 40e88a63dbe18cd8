package app.draratra

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.contrarywind.view.WheelView
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * The receiver must implement ViewFinder; any other Activity or Fragment makes the cast throw
 * ClassCastException before a lookup is attempted.
 */
fun Activity.findDivider(): View = (this as ViewFinder).run { findView(R.id.divider) }
fun Fragment.findDivider(): View = (this as ViewFinder).run { findView(R.id.divider) }

/**
 * Typed as BLTextView, not EditText, so the etRentMax layout node must be that class or the
 * caller's use of the result fails on the type.
 */
fun Activity.findEtRentMax(): BLTextView = (this as ViewFinder).run { findView(R.id.etRentMax) }
fun Fragment.findEtRentMax(): BLTextView = (this as ViewFinder).run { findView(R.id.etRentMax) }

fun Activity.findEtRentMin(): BLTextView = (this as ViewFinder).run { findView(R.id.etRentMin) }
fun Fragment.findEtRentMin(): BLTextView = (this as ViewFinder).run { findView(R.id.etRentMin) }

fun Activity.findTvRentInterval(): TextView = (this as ViewFinder).run { findView(R.id.tvRentInterval) }
fun Fragment.findTvRentInterval(): TextView = (this as ViewFinder).run { findView(R.id.tvRentInterval) }

fun Activity.findTvCancel(): TextView = (this as ViewFinder).run { findView(R.id.tv_cancel) }
fun Fragment.findTvCancel(): TextView = (this as ViewFinder).run { findView(R.id.tv_cancel) }

fun Activity.findTvSubwayLine(): TextView = (this as ViewFinder).run { findView(R.id.tv_subway_line) }
fun Fragment.findTvSubwayLine(): TextView = (this as ViewFinder).run { findView(R.id.tv_subway_line) }

fun Activity.findTvSure(): TextView = (this as ViewFinder).run { findView(R.id.tv_sure) }
fun Fragment.findTvSure(): TextView = (this as ViewFinder).run { findView(R.id.tv_sure) }

/**
 * The hour and minute wheels are looked up separately, so callers that move both need both ids
 * present in the same layout.
 */
fun Activity.findWvHour(): WheelView = (this as ViewFinder).run { findView(R.id.wvHour) }
fun Fragment.findWvHour(): WheelView = (this as ViewFinder).run { findView(R.id.wvHour) }

fun Activity.findWvMinute(): WheelView = (this as ViewFinder).run { findView(R.id.wvMinute) }
fun Fragment.findWvMinute(): WheelView = (this as ViewFinder).run { findView(R.id.wvMinute) }

/**
 * Hosts already typed as ViewFinder can call these directly without the cast used by the Activity
 * and Fragment versions.
 */
fun ViewFinder.findWvMinute(): WheelView = findView(R.id.wvMinute)

fun ViewFinder.findDivider(): View = findView(R.id.divider)

fun ViewFinder.findEtRentMax(): BLTextView = findView(R.id.etRentMax)

fun ViewFinder.findEtRentMin(): BLTextView = findView(R.id.etRentMin)

fun ViewFinder.findTvRentInterval(): TextView = findView(R.id.tvRentInterval)

fun ViewFinder.findTvCancel(): TextView = findView(R.id.tv_cancel)

fun ViewFinder.findTvSubwayLine(): TextView = findView(R.id.tv_subway_line)

fun ViewFinder.findTvSure(): TextView = findView(R.id.tv_sure)

fun ViewFinder.findWvHour(): WheelView = findView(R.id.wvHour)
