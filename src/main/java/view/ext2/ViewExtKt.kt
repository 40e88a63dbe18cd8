package view.ext2

import android.view.View
import android.widget.RelativeLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Each lookup returns null when the view has no child with that id.
 */
fun View.findRlOrder(): RelativeLayout? = findViewById(R.id.rl_order)

fun View.findTvAppointmentTime(): BltTextView? = findViewById(R.id.tv_appointment_time)

fun View.findTvOrder(): BltTextView? = findViewById(R.id.tv_order)
