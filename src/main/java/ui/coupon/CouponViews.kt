package ui.coupon

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.CheckedImageView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Looks up the coupon item's container by id within this view's subtree. It returns null when this
 * layout has no such id.
 */
inline fun View.findClContainer(): ConstraintLayout? {
    return findViewById(R.id.clContainer)
}

inline fun View.findIvChoice(): CheckedImageView? {
    return findViewById(R.id.ivChoice)
}

inline fun View.findIvCouponStatus(): ImageView? {
    return findViewById(R.id.ivCouponStatus)
}

inline fun View.findSpaceBottom(): Space? {
    return findViewById(R.id.spaceBottom)
}

inline fun View.findTvAmount(): TextView? {
    return findViewById(R.id.tvAmount)
}

/**
 * The declared return type drives the generic cast in findViewById, so a view of another class
 * under this id fails at the call site.
 */
inline fun View.findTvCouponType(): MediumBoldTextView? {
    return findViewById(R.id.tvCouponType)
}

inline fun View.findTvCover(): TextView? {
    return findViewById(R.id.tvCover)
}

inline fun View.findTvLimitDesc(): TextView? {
    return findViewById(R.id.tvLimitDesc)
}

inline fun View.findTvOtherTips(): TextView? {
    return findViewById(R.id.tvOtherTips)
}

inline fun View.findTvUnusefulFlag(): TextView? {
    return findViewById(R.id.tvUnusefulFlag)
}

/**
 * Typed as BLTextView so callers can reach that library's background attributes without casting.
 */
inline fun View.findTvUse(): BLTextView? {
    return findViewById(R.id.tvUse)
}

inline fun View.findTvValidTime(): TextView? {
    return findViewById(R.id.tvValidTime)
}

/**
 * Returns a plain View because callers only need background or visibility access.
 */
inline fun View.findViewBg(): View? {
    return findViewById(R.id.viewBg)
}
