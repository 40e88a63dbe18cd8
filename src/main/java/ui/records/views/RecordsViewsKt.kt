package ui.records.views

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Resolves against the tourists module's R, so the id must be defined there.
 */
fun View.findRvRecords(): RecyclerView? {
    return findViewById(R.id.rvRecords)
}

fun View.findToolbar(): BltToolbar? {
    return findViewById(R.id.toolbar)
}
