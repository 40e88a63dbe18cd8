package tourists.deal

import android.view.View
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * ivDealState is looked up as a BltTextView, not an ImageView; a wrong layout type yields null.
 */
fun View.findIvDealState(): BltTextView? {
    return findViewById(R.id.ivDealState)
}

fun View.findTvDealState(): TextView? {
    return findViewById(R.id.tvDealState)
}

fun View.findTvDealProgress(): TextView? {
    return findViewById(R.id.tvDealProgress)
}

/**
 * findViewById performs an unchecked cast, so each return type must match the widget class in the
 * layout.
 */
fun View.findTvState(): BLTextView? {
    return findViewById(R.id.tvState)
}

fun View.findTvState2(): BLTextView? {
    return findViewById(R.id.tvState2)
}

fun View.findTvCopyId(): BLTextView? {
    return findViewById(R.id.tvCopyId)
}

fun View.findTvUserId(): TextView? {
    return findViewById(R.id.tvUserId)
}

/**
 * tvMobile must be a MediumBoldTextView in the layout for this to return it.
 */
fun View.findTvMobile(): MediumBoldTextView? {
    return findViewById(R.id.tvMobile)
}

fun View.findTvContent(): TextView? {
    return findViewById(R.id.tvContent)
}

fun View.findIvTripState(): BltTextView? {
    return findViewById(R.id.ivTripState)
}

fun View.findTvTripState(): TextView? {
    return findViewById(R.id.tvTripState)
}

fun View.findTvViewChatRecord():BLTextView?{
    return findViewById(R.id.tvViewChatRecord)
}

/**
 * The id keeps the spelling tvHasVaild from the layout resources.
 */
fun View.findTvHasVaild():BLTextView?{
    return findViewById(R.id.tvHasVaild)
}

fun View.findTvGoViewPlan():BLTextView?{
    return findViewById(R.id.tvGoViewPlan)
}
