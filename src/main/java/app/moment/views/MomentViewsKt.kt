package app.moment.views

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * The avatar here is a SimpleDraweeView, so images must be set through its own API rather than as
 * plain ImageView content.
 */
fun View.findIvAvatar(): SimpleDraweeView? = findViewById(R.id.ivAvatar)

fun View.findRvImage(): RecyclerView? = findViewById(R.id.rvImage)

fun View.findTvContent(): TextView? = findViewById(R.id.tvContent)

/**
 * tvName must be a MediumBoldTextView in this layout, otherwise the cast throws.
 */
fun View.findTvName(): MediumBoldTextView? = findViewById(R.id.tvName)

fun View.findTvTime(): TextView? = findViewById(R.id.tvTime)

fun View.findViewDivider(): View? = findViewById(R.id.view_divider)
