package filter.section.views

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R.id as BaseViewIds

/**
 * BltTextView here is imported from com.map.base, not com.gardevik.base.widget.
 */
fun View.findRvFilterSection() = findViewById<RecyclerView>(BaseViewIds.rvFilterSection)

/**
 * Typed as plain View, so any widget with this id matches.
 */
fun View.findDivider() = findViewById<View>(BaseViewIds.divider)

fun View.findClBottom() = findViewById<ConstraintLayout>(BaseViewIds.clBottom)

fun View.findTvClear() = findViewById<BltTextView>(BaseViewIds.tvClear)

fun View.findTvConfirm() = findViewById<BltTextView>(BaseViewIds.tvConfirm)
