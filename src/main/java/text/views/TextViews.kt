package text.views

import android.view.View
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Uses the homemodule R, so tvText must be defined in that module's resources.
 */
fun View.findTvText(): TextView? = findViewById(R.id.tvText)
