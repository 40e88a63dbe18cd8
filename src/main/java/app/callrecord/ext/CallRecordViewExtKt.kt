package app.callrecord.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.trace.R
import app.view.host.ViewFinder

// Each lookup treats the host as a ViewFinder and resolves the view through its cache.

fun Activity.getRbAll() = (this as ViewFinder).findView(this, R.id.rbAll) as android.widget.RadioButton?

fun Fragment.getRbAll() = (this as ViewFinder).findView(this, R.id.rbAll) as android.widget.RadioButton?

fun ViewFinder.getRbAll() = findView(this, R.id.rbAll) as android.widget.RadioButton?


fun Activity.getRbCallIn() = (this as ViewFinder).findView(this, R.id.rbCallIn) as android.widget.RadioButton?

fun Fragment.getRbCallIn() = (this as ViewFinder).findView(this, R.id.rbCallIn) as android.widget.RadioButton?

fun ViewFinder.getRbCallIn() = findView(this, R.id.rbCallIn) as android.widget.RadioButton?


fun Activity.getRbCallOut() = (this as ViewFinder).findView(this, R.id.rbCallOut) as android.widget.RadioButton?

fun Fragment.getRbCallOut() = (this as ViewFinder).findView(this, R.id.rbCallOut) as android.widget.RadioButton?

fun ViewFinder.getRbCallOut() = findView(this, R.id.rbCallOut) as android.widget.RadioButton?


fun Activity.getRefreshLayout() = (this as ViewFinder).findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

fun Fragment.getRefreshLayout() = (this as ViewFinder).findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

fun ViewFinder.getRefreshLayout() = findView(this, R.id.refresh_layout) as SwipeRefreshLayout?


fun Activity.getRgTab() = (this as ViewFinder).findView(this, R.id.rgTab) as android.widget.RadioGroup?

fun Fragment.getRgTab() = (this as ViewFinder).findView(this, R.id.rgTab) as android.widget.RadioGroup?

fun ViewFinder.getRgTab() = findView(this, R.id.rgTab) as android.widget.RadioGroup?


fun Activity.getRvCallRecord() = (this as ViewFinder).findView(this, R.id.rvCallRecord) as RecyclerView?

fun Fragment.getRvCallRecord() = (this as ViewFinder).findView(this, R.id.rvCallRecord) as RecyclerView?

fun ViewFinder.getRvCallRecord() = findView(this, R.id.rvCallRecord) as RecyclerView?
