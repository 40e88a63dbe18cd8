package tourists.order.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * Each helper returns null when the id is absent from this view's subtree.
 */
fun View.findClContainer(): BLConstraintLayout? = findViewById(R.id.clContainer)

fun View.findIvHeader(): ImageView? = findViewById(R.id.ivHeader)

fun View.findTvGrab(): BLTextView? = findViewById(R.id.tvGrab)

/**
 * Same id name as the homemodule mask helper, but typed BLTextView and using this module's R.
 */
fun View.findTvMask(): BLTextView? = findViewById(R.id.tvMask)

fun View.findTvTripTime(): BLTextView? = findViewById(R.id.tvTripTime)

fun View.findTvRateType(): BLTextView? = findViewById(R.id.tvRateType)

/**
 * A view with this id that isn't a TextView throws ClassCastException on cast.
 */
fun View.findTvOrderPlace(): TextView? = findViewById(R.id.tvOrderPlace)

fun View.findTvPushId(): TextView? = findViewById(R.id.tvPushId)
