package app.welsarex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Each lookup searches this view's subtree on every call, so callers in tight loops should keep
 * the result. Returns null when the id is absent from the inflated layout.
 */
fun View.getTvLandlordName() = findViewById<BltTextView>(R.id.tv_landlord_name)

fun View.getTvTips() = findViewById<TextView>(R.id.tv_tips)

fun View.getBltTvCall() = findViewById<BltTextView>(R.id.blt_tv_call)

fun View.getIvAvatar() = findViewById<ImageView>(R.id.iv_avatar)
