package base.ext

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

/**
 * The Activity and Fragment forms cast the receiver to ViewFinder, so they throw
 * ClassCastException on any host that does not implement it. Ids come from the base R class.
 */
fun Activity.findDivider() = (this as ViewFinder).findView<View>(R.id.divider)

fun Fragment.findDivider() = (this as ViewFinder).findView<View>(R.id.divider)

fun ViewFinder.findDivider() = findView<View>(R.id.divider)

fun Activity.findRvFilterSection() = (this as ViewFinder).findView<RecyclerView>(R.id.rvFilterSection)

fun Fragment.findRvFilterSection() = (this as ViewFinder).findView<RecyclerView>(R.id.rvFilterSection)

fun ViewFinder.findRvFilterSection() = findView<RecyclerView>(R.id.rvFilterSection)

/**
 * tvClear and tvConfirm are typed as BltTextView, so the layout must use that widget class for
 * both.
 */
fun Activity.findTvClear() = (this as ViewFinder).findView<BltTextView>(R.id.tvClear)

fun Fragment.findTvClear() = (this as ViewFinder).findView<BltTextView>(R.id.tvClear)

fun ViewFinder.findTvClear() = findView<BltTextView>(R.id.tvClear)

fun Activity.findTvConfirm() = (this as ViewFinder).findView<BltTextView>(R.id.tvConfirm)

fun Fragment.findTvConfirm() = (this as ViewFinder).findView<BltTextView>(R.id.tvConfirm)

fun ViewFinder.findTvConfirm() = findView<BltTextView>(R.id.tvConfirm)
