package history.views

import android.view.View
import android.widget.TextView
import com.gardevik.tourists.R

/**
 * Null when the view tree does not contain tvHistory.
 */
fun View.findTvHistory(): TextView? = findViewById(R.id.tvHistory)
