package home.order

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

// The receiving Activity or Fragment is expected to implement ViewFinder
val Activity.rlOrder: RelativeLayout? get() = (this as ViewFinder).findView(this, R.id.rl_order) as RelativeLayout?

val Fragment.rlOrder: RelativeLayout? get() = (this as ViewFinder).findView(this, R.id.rl_order) as RelativeLayout?

val ViewFinder.rlOrder: RelativeLayout? get() = findView(this, R.id.rl_order) as RelativeLayout?

val Activity.tvAppointmentTime: BltTextView? get() = (this as ViewFinder).findView(this, R.id.tv_appointment_time) as BltTextView?

val Fragment.tvAppointmentTime: BltTextView? get() = (this as ViewFinder).findView(this, R.id.tv_appointment_time) as BltTextView?

val ViewFinder.tvAppointmentTime: BltTextView? get() = findView(this, R.id.tv_appointment_time) as BltTextView?

val Activity.tvOrder: BltTextView? get() = (this as ViewFinder).findView(this, R.id.tv_order) as BltTextView?

val Fragment.tvOrder: BltTextView? get() = (this as ViewFinder).findView(this, R.id.tv_order) as BltTextView?

val ViewFinder.tvOrder: BltTextView? get() = findView(this, R.id.tv_order) as BltTextView?
