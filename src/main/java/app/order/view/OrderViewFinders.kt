package app.order.view

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.trace.R


/** Activity.tv_appointment_time */
fun Activity.findTvAppointmentTime(): BltTextView = (this as ViewFinder).findView(R.id.tv_appointment_time)

/** Fragment.tv_appointment_time */
fun Fragment.findTvAppointmentTime(): BltTextView = (this as ViewFinder).findView(R.id.tv_appointment_time)

/** ViewFinder.tv_appointment_time ("tv_appointment_time") */
fun ViewFinder.findTvAppointmentTime(): BltTextView = findView(R.id.tv_appointment_time)


/** Activity.tv_order */
fun Activity.findTvOrder(): BltTextView = (this as ViewFinder).findView(R.id.tv_order)

/** Fragment.tv_order */
fun Fragment.findTvOrder(): BltTextView = (this as ViewFinder).findView(R.id.tv_order)

/** ViewFinder.tv_order ("tv_order") */
fun ViewFinder.findTvOrder(): BltTextView = findView(R.id.tv_order)
