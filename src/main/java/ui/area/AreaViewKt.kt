package ui.area

import android.view.View
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Null when the receiver's hierarchy has no view with this id.
 */
fun View.findTvArea(): TextView? = findViewById(R.id.tv_area)
