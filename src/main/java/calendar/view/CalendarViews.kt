package calendar.view

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.haibin.calendarview.CalendarView
import com.gardevik.homemodule.R

/** Activity */
val Activity.calendar_view: CalendarView
    get() = (this as ViewFinder).let { it.findView(it, R.id.calendar_view) }

/**
 * The cast is unchecked, so an Activity that is not a ViewFinder throws ClassCastException on
 * first use.
 */
val Activity.fl_date_forward: FrameLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.fl_date_forward) }

val Activity.fl_date_next: FrameLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.fl_date_next) }

val Activity.tv_cancel: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_cancel) }

val Activity.tv_sure: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_sure) }

val Activity.tv_title_date: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_title_date) }


/** Fragment */
val Fragment.calendar_view: CalendarView
    get() = (this as ViewFinder).let { it.findView(it, R.id.calendar_view) }

/**
 * The Fragment must implement ViewFinder itself; only the receiver is cast, never its host.
 */
val Fragment.fl_date_forward: FrameLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.fl_date_forward) }

val Fragment.fl_date_next: FrameLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.fl_date_next) }

val Fragment.tv_cancel: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_cancel) }

val Fragment.tv_sure: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_sure) }

val Fragment.tv_title_date: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_title_date) }


/** ViewFinder */
val ViewFinder.calendar_view: CalendarView
    get() = findView(this, R.id.calendar_view)

val ViewFinder.fl_date_forward: FrameLayout
    get() = findView(this, R.id.fl_date_forward)

val ViewFinder.fl_date_next: FrameLayout
    get() = findView(this, R.id.fl_date_next)

/**
 * Each call performs a fresh lookup; cache the view in a local when it is used in a loop.
 */
val ViewFinder.tv_cancel: TextView
    get() = findView(this, R.id.tv_cancel)

val ViewFinder.tv_sure: TextView
    get() = findView(this, R.id.tv_sure)

val ViewFinder.tv_title_date: TextView
    get() = findView(this, R.id.tv_title_date)
