package app.viewbind.calllog

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardevik.trace.R

fun View.findRbAll() = findViewById<RadioButton>(R.id.rbAll)

fun View.findRbCallIn() = findViewById<RadioButton>(R.id.rbCallIn)

fun View.findRbCallOut() = findViewById<RadioButton>(R.id.rbCallOut)

/**
 * Has the same name as the renters package lookup, yet uses the trace module's R, so import
 * the one matching the layout.
 */
fun View.findRefreshLayout() = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)

fun View.findRgTab() = findViewById<RadioGroup>(R.id.rgTab)

fun View.findRvCallRecord() = findViewById<RecyclerView>(R.id.rvCallRecord)
