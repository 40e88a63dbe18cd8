package app.home.rental

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Looks up ids from the tourists module's R, not the home module's.
 */
fun View.findIvAvatar(): SimpleDraweeView? {
    return findViewById<SimpleDraweeView>(R.id.ivAvatar)
}

fun View.findTvAppointmentTime(): TextView? {
    return findViewById<TextView>(R.id.tvAppointmentTime)
}

fun View.findTvCommunity(): TextView? {
    return findViewById<TextView>(R.id.tvCommunity)
}

fun View.findTvHouseNum(): TextView? {
    return findViewById<TextView>(R.id.tvHouseNum)
}

fun View.findTvRent(): TextView? {
    return findViewById<TextView>(R.id.tvRent)
}

fun View.findTvSelect(): BLTextView? {
    return findViewById<BLTextView>(R.id.tvSelect)
}

/**
 * The ids looked up here belong to a different module's R than the same-named lookups in the
 * expandable package.
 */
fun View.findTvTime(): TextView? {
    return findViewById<TextView>(R.id.tvTime)
}

fun View.findTvTitle(): MediumBoldTextView? {
    return findViewById<MediumBoldTextView>(R.id.tvTitle)
}

fun View.findTvUserName(): TextView? {
    return findViewById<TextView>(R.id.tvUserName)
}
