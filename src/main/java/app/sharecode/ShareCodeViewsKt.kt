package app.sharecode

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R

/**
 * Two packages both declare getTvTips; the receiver type is the same, so the import decides which
 * one a caller gets.
 */
fun View.getToolBar() = findViewById<BltToolbar>(R.id.tool_bar)

fun View.getIvCode() = findViewById<ImageView>(R.id.ivCode)

fun View.getIvBg() = findViewById<ImageView>(R.id.iv_bg)

fun View.getIvTips() = findViewById<ImageView>(R.id.iv_tips)

fun View.getTvTips() = findViewById<TextView>(R.id.tv_tips)
