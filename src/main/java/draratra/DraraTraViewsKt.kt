package draratra

import android.view.View
import android.widget.TextView

import com.contrarywind.view.WheelView
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * The lookup searches this view and its descendants by id, and returns null when no view with
 * R.id.divider is found, so callers must handle a missing view.
 */
fun View.findDivider() = findViewById<View>(R.id.divider)

/**
 * The id says "et" but the lookup is typed as BLTextView, so a view with this id that is not a
 * BLTextView fails with a ClassCastException.
 */
fun View.findEtRentMax() = findViewById<BLTextView>(R.id.etRentMax)

fun View.findEtRentMin() = findViewById<BLTextView>(R.id.etRentMin)

fun View.findTvRentInterval() = findViewById<TextView>(R.id.tvRentInterval)

fun View.findTvCancel() = findViewById<TextView>(R.id.tv_cancel)

fun View.findTvSubwayLine() = findViewById<TextView>(R.id.tv_subway_line)

fun View.findTvSure() = findViewById<TextView>(R.id.tv_sure)

fun View.findWvHour() = findViewById<WheelView>(R.id.wvHour)

fun View.findWvMinute() = findViewById<WheelView>(R.id.wvMinute)
