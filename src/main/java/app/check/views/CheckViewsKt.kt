package app.check.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.tourists.R

/**
 * The ids resolve against the tourists module's R, so the layout must come from that module.
 */
fun View.findIvCheck(): ImageView? = findViewById(R.id.ivCheck)

fun View.findTvCloseContent(): TextView? = findViewById(R.id.tvCloseContent)
