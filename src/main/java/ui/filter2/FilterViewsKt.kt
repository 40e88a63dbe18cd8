package ui.filter2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

/**
 * Ids come from com.gardevik.base.R, not a module R, so the layout must declare them in that resource
 * set.
 */
fun View.findClBottom() = findViewById<ConstraintLayout>(R.id.clBottom)

fun View.findDivider() = findViewById<View>(R.id.divider)

fun View.findRvFilterSection() = findViewById<RecyclerView>(R.id.rvFilterSection)

fun View.findTvClear() = findViewById<BltTextView>(R.id.tvClear)

/**
 * Shares its name with ui.scan's findTvConfirm but expects BltTextView; importing the wrong
 * package gives a different view type.
 */
fun View.findTvConfirm() = findViewById<BltTextView>(R.id.tvConfirm)
