package ui.record

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.user.R

/**
 * Typed as ConstraintLayout; a different container under flTime fails when the result is used.
 */
fun View.findFlTime(): ConstraintLayout? = findViewById(R.id.flTime)

fun View.findSrlLayout(): SwipeRefreshLayout? = findViewById(R.id.srlLayout)

fun View.findRvRecord(): RecyclerView? = findViewById(R.id.rvRecord)

fun View.findTvTime(): TextView? = findViewById(R.id.tvTime)
