package view.finder.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Ids resolve through the homemodule R class.
 */
val View.ivIcon: ImageView?
    get() = findViewById(R.id.ivIcon)
val View.tvText: TextView?
    get() = findViewById(R.id.tvText)
