package ui.record

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.user.R.id as UserIds

/**
 * Typed as ConstraintLayout; a different container under flTime fails when the result is used.
 */
fun View.findFlTime(): ConstraintLayout? = findViewById(UserIds.flTime)

fun View.findSrlLayout(): SwipeRefreshLayout? = findViewById(UserIds.srlLayout)

fun View.findRvRecord(): RecyclerView? = findViewById(UserIds.rvRecord)

fun View.findTvTime(): TextView? = findViewById(UserIds.tvTime)
