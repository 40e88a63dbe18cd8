package ui.calendar

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.gardevik.homemodule.R

/**
 * Returns null unless this view or a descendant carries calendar_view, so callers must pick the
 * right root view.
 */
fun View.findCalendarView() = findViewById<CalendarView>(R.id.calendar_view)

fun View.findFlDateForward() = findViewById<FrameLayout>(R.id.fl_date_forward)

fun View.findFlDateNext() = findViewById<FrameLayout>(R.id.fl_date_next)

fun View.findTvCancel() = findViewById<TextView>(R.id.tv_cancel)

/**
 * R here is the homemodule resources, so the id must come from a homemodule layout for the lookup
 * to match.
 */
fun View.findTvSure() = findViewById<TextView>(R.id.tv_sure)

fun View.findTvTitleDate() = findViewById<TextView>(R.id.tv_title_date)
