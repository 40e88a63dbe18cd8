package app.lottery

import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView

import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.widget.LotteryView

/**
 * Searches this view and its descendants for R.id.lotteryView; returns null when no such id is in
 * the tree.
 */
fun View.findLotteryView(): LotteryView? {
    return findViewById(R.id.lotteryView)
}


/**
 * The return type is inferred into findViewById, so a view of another class under this id fails
 * with a cast error.
 */
fun View.findTextSwitcher(): TextSwitcher? {
    return findViewById(R.id.textSwitcher)
}


fun View.findTvCustomerService(): BLTextView? {
    return findViewById(R.id.tvCustomerService)
}

fun View.findTvTips(): TextView? {
    return findViewById(R.id.tvTips)
}

fun View.findTvTitle(): TextView? {
    return findViewById(R.id.tvTitle)
}
