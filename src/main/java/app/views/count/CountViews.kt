package app.views.count

import android.view.View
import android.widget.TextView
import com.gardevik.tourists.R

/**
 * Nullable result: views inflated from other layouts lack these ids and yield null.
 */
fun View.findTvCount(): TextView? = findViewById(R.id.tvCount)
fun View.findTvCountTitle(): TextView? = findViewById(R.id.tvCountTitle)
fun View.findTvSubTitle(): TextView? = findViewById(R.id.tvSubTitle)
