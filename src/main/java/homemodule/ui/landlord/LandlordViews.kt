package homemodule.ui.landlord

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Searches this view and its descendants only, so call it on the inflated root or item view; it
 * returns null before inflation.
 */
val View.iv_avatar: ImageView?
    get() = findViewById(R.id.iv_avatar)

val View.tv_landlord_name: TextView?
    get() = findViewById(R.id.tv_landlord_name)

val View.tv_tips: TextView?
    get() = findViewById(R.id.tv_tips)

/**
 * A mismatched widget type under this id throws ClassCastException instead of returning null.
 */
val View.blt_tv_call: BltTextView?
    get() = findViewById(R.id.blt_tv_call)
