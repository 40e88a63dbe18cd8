package app.clue.binding2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * Every getter here searches this view and its descendants on each call and returns null when the
 * id is absent from the inflated tree, so keep the result if it is used repeatedly.
 */
fun View.getDivider(): View? {
    return findViewById(R.id.divider)
}

fun View.getFlTag(): FrameLayout? {
    return findViewById(R.id.fl_tag)
}

fun View.getIvCall(): ImageView? {
    return findViewById(R.id.iv_call)
}

fun View.getIvHeader(): ImageView? {
    return findViewById(R.id.iv_header)
}

fun View.getIvRedPoint(): ImageView? {
    return findViewById(R.id.iv_red_point)
}

/**
 * The returned type is taken from the declared return type, so a view with this id of another
 * class fails with ClassCastException when the value is used.
 */
fun View.getTv58Tag(): TextView? {
    return findViewById(R.id.tv_58_tag)
}

fun View.getTvArea(): BltTextView? {
    return findViewById(R.id.tv_area)
}

fun View.getTvBackup(): BltTextView? {
    return findViewById(R.id.tv_backup)
}

fun View.getTvContactStatus(): TextView? {
    return findViewById(R.id.tv_contact_status)
}

fun View.getTvDateLatestClue(): TextView? {
    return findViewById(R.id.tv_date_latest_clue)
}

fun View.getTvFailTime(): TextView? {
    return findViewById(R.id.tv_fail_time)
}

fun View.getTvPhoneNum(): TextView? {
    return findViewById(R.id.tv_phone_num)
}

fun View.getTvRemarks(): TextView? {
    return findViewById(R.id.tv_remarks)
}

fun View.getTvRobTag(): TextView? {
    return findViewById(R.id.tv_rob_tag)
}

fun View.getTvRobTime(): TextView? {
    return findViewById(R.id.tv_rob_time)
}
