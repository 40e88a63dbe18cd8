package app.ui.evraren

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

/**
 * These lookups use the base module's R, unlike the house list lookups, so the ids must exist in
 * that module's resources. A view of another type under the same id makes the cast throw
 * ClassCastException.
 */
fun Activity.getRvLevelTwo() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rv_level_two) }

fun Fragment.getRvLevelTwo() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rv_level_two) }

fun ViewFinder.getRvLevelTwo() = findView(this, R.id.rv_level_two) as RecyclerView?


fun Activity.getRvLevelThree() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rv_level_three) }

fun Fragment.getRvLevelThree() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rv_level_three) }

fun ViewFinder.getRvLevelThree() = findView(this, R.id.rv_level_three) as RecyclerView?


fun Activity.getFilterClean() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.filter_clean) }

fun Fragment.getFilterClean() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.filter_clean) }

fun ViewFinder.getFilterClean() = findView(this, R.id.filter_clean) as BltTextView?


fun Activity.getFilterSure() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.filter_sure) }

fun Fragment.getFilterSure() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.filter_sure) }

fun ViewFinder.getFilterSure() = findView(this, R.id.filter_sure) as TextView?

fun Activity.getHouseAreaOrMetroCover(): View? = (this as ViewFinder).let { it.findView(it, R.id.house_area_or_metro_cover) }

/**
 * The cover is returned as a plain View, so only the ViewFinder cast on the receiver can throw; a
 * missing view yields null.
 */
fun Fragment.getHouseAreaOrMetroCover(): View? = (this as ViewFinder).let { it.findView(it, R.id.house_area_or_metro_cover) }

/**
 * No cast on either side here, so this variant never throws from a cast.
 */
fun ViewFinder.getHouseAreaOrMetroCover(): View? = findView(this, R.id.house_area_or_metro_cover)
