package app.appointment.view

import android.view.View
import com.gardevik.base.widget.BltTextView
import com.gardevik.trace.R

/**
 * Looks up a view inside this view's tree; the lookup returns null when this layout has no such
 * id.
 */
fun View.findTvAppointmentTime() = findViewById<BltTextView>(R.id.tv_appointment_time)

fun View.findTvOrder() = findViewById<BltTextView>(R.id.tv_order)
