package app.ui.areacount

import android.view.View
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Looked up afresh on each access; a recycled view returns whatever it currently holds.
 */
val View.tv_area get() = findViewById<TextView>(R.id.tv_area)

val View.tv_num get() = findViewById<TextView>(R.id.tv_num)
