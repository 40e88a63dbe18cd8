package tourists.timeline.views

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.base.utils.DottedView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each lookup searches this view's subtree and returns null if the id is absent.
 */
fun View.findTvNumber() : BLTextView? = findViewById(R.id.tvNumber)

/**
 * Top and bottom dotted views are found separately, so either may be missing.
 */
fun View.findBottomDotted() : DottedView? = findViewById(R.id.bottomDotted)
fun View.findTopDotted() : DottedView? = findViewById(R.id.topDotted)

/**
 * A view with this id of another class throws ClassCastException at the call.
 */
fun View.findTvTitle() : MediumBoldTextView? = findViewById(R.id.tvTitle)

fun View.findTvContent() : TextView? = findViewById(R.id.tvContent)

fun View.findLlContent() : LinearLayout? = findViewById(R.id.llContent)
