package ui.order.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier

import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * A Barrier is a ConstraintLayout helper; it is found like any view but has no visible content.
 */
fun View.findBarrier(): Barrier? {
    return findViewById(R.id.barrier)
}

fun View.findIvFlag(): ImageView? {
    return findViewById(R.id.iv_flag)
}

fun View.findIvIcon(): ImageView? {
    return findViewById(R.id.iv_icon)
}

fun View.findTvAction(): BltTextView? {
    return findViewById(R.id.tv_action)
}

/**
 * Typed as MediumBoldTextView, so the view with this id must be that class or a subclass.
 */
fun View.findTvCountDownTimer(): MediumBoldTextView? {
    return findViewById(R.id.tv_count_down_timer)
}

fun View.findTvCover(): TextView? {
    return findViewById(R.id.tv_cover)
}

fun View.findTvOrderAddress(): TextView? {
    return findViewById(R.id.tv_order_address)
}

fun View.findTvOrderTime(): TextView? {
    return findViewById(R.id.tv_order_time)
}

fun View.findTvTips(): TextView? {
    return findViewById(R.id.tv_tips)
}
