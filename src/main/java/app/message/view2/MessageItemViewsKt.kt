package app.message.view2

import android.view.View
import android.widget.TextView
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLTextView
import com.gardevik.message.R

/**
 * These lookups search only below this view; on another layout they return null.
 */
fun View.findIvAvatar() = findViewById<RoundedImageView>(R.id.iv_avatar)

fun View.findTvName() = findViewById<TextView>(R.id.tv_name)

fun View.findTvTime() = findViewById<TextView>(R.id.tv_time)

/**
 * The id must belong to a BLTextView in the item layout, or the typed lookup fails.
 */
fun View.findTvRedDot() = findViewById<BLTextView>(R.id.tv_red_dot)

fun View.findVDivideLine() = findViewById<View>(R.id.v_divide_line)
