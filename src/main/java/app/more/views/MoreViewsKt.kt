package app.more.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.tourists.R

/**
 * Returns null when the receiver's subtree has no ivMore; callers must handle that.
 */
fun View.findIvMore(): ImageView? = findViewById(R.id.ivMore)

fun View.findTvName(): TextView? = findViewById(R.id.tvName)
