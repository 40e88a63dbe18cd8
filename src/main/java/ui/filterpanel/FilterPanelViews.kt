package ui.filterpanel

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

/**
 * Ids resolve through com.gardevik.base.R, so the layout must live in or merge into that module's
 * resources.
 */
fun View.getDivider() = findViewById<View>(R.id.divider)

fun View.getRvFilterSection() = findViewById<RecyclerView>(R.id.rvFilterSection)

fun View.getTvClear() = findViewById<BltTextView>(R.id.tvClear)

fun View.getTvConfirm() = findViewById<BltTextView>(R.id.tvConfirm)
