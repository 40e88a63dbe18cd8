package app.viewbind.calllog

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardevik.trace.R.id as TraceViewIds

fun View.findRbAll() = findViewById<RadioButton>(TraceViewIds.rbAll)

fun View.findRbCallIn() = findViewById<RadioButton>(TraceViewIds.rbCallIn)

fun View.findRbCallOut() = findViewById<RadioButton>(TraceViewIds.rbCallOut)

/**
 * Has the same name as the renters package lookup, yet resolves through TraceViewIds, so import
 * the one matching the layout.
 */
fun View.findRefreshLayout() = findViewById<SwipeRefreshLayout>(TraceViewIds.refresh_layout)

fun View.findRgTab() = findViewById<RadioGroup>(TraceViewIds.rgTab)

fun View.findRvCallRecord() = findViewById<RecyclerView>(TraceViewIds.rvCallRecord)
