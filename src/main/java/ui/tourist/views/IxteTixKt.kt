package ui.tourist.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each lookup searches this view's subtree on every call; cache the result if it is used
 * repeatedly.
 */
fun View.findIvIcon(): ImageView? = findViewById(R.id.iv_icon)
/**
 * The declared type is not checked against the layout; a mismatched view type fails with a cast
 * exception at the call site.
 */
fun View.findTvCountDownTimer(): MediumBoldTextView? = findViewById(R.id.tv_count_down_timer)
fun View.findTvCover(): TextView? = findViewById(R.id.tv_cover)
fun View.findTvOrderAddress(): BltTextView? = findViewById(R.id.tv_order_address)
fun View.findTvOrderTime(): TextView? = findViewById(R.id.tv_order_time)
