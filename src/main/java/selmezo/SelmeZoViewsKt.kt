package selmezo

import android.view.View
import android.widget.TextView

import com.gardevik.homemodule.R

/**
 * R.id.tvAmount is resolved from com.gardevik.homemodule.R, and the lookup gives null if the view is
 * missing.
 */
fun View.findTvAmount() = findViewById<TextView>(R.id.tvAmount)

fun View.findTvName() = findViewById<TextView>(R.id.tvName)
