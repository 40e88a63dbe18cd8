package filter.section.views

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

/**
 * BltTextView here is imported from com.map.base, not com.gardevik.base.widget.
 */
fun View.findRvFilterSection() = findViewById<RecyclerView>(R.id.rvFilterSection)

/**
 * Typed as plain View, so any widget with this id matches.
 */
fun View.findDivider() = findViewById<View>(R.id.divider)

fun View.findClBottom() = findViewById<ConstraintLayout>(R.id.clBottom)

fun View.findTvClear() = findViewById<BltTextView>(R.id.tvClear)

fun View.findTvConfirm() = findViewById<BltTextView>(R.id.tvConfirm)
