package app.base.filtersheet

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

/**
 * Throws ClassCastException if the Activity does not implement ViewFinder. The same applies to
 * every Activity and Fragment getter in this file.
 */
fun Activity.getClBottom(): ConstraintLayout = (this as ViewFinder).findView(this, R.id.clBottom)

fun Fragment.getClBottom(): ConstraintLayout = (this as ViewFinder).findView(this, R.id.clBottom)

/**
 * Returned as a plain View, so any view type with this id works here.
 */
fun Activity.getDivider(): View = (this as ViewFinder).findView(this, R.id.divider)

fun Fragment.getDivider(): View = (this as ViewFinder).findView(this, R.id.divider)

fun Activity.getRvFilterSection(): RecyclerView = (this as ViewFinder).findView(this, R.id.rvFilterSection)

fun Fragment.getRvFilterSection(): RecyclerView = (this as ViewFinder).findView(this, R.id.rvFilterSection)

/**
 * BltTextView here comes from com.map.base, not com.gardevik.base.widget. The layout's tvClear and
 * tvConfirm must use that class.
 */
fun Activity.getTvClear(): BltTextView = (this as ViewFinder).findView(this, R.id.tvClear)

fun Fragment.getTvClear(): BltTextView = (this as ViewFinder).findView(this, R.id.tvClear)

fun Activity.getTvConfirm(): BltTextView = (this as ViewFinder).findView(this, R.id.tvConfirm)

fun Fragment.getTvConfirm(): BltTextView = (this as ViewFinder).findView(this, R.id.tvConfirm)

/**
 * These overloads take the ViewFinder directly and skip the cast.
 */
fun ViewFinder.getClBottom(): ConstraintLayout = findView(this, R.id.clBottom)

fun ViewFinder.getDivider(): View = findView(this, R.id.divider)

fun ViewFinder.getRvFilterSection(): RecyclerView = findView(this, R.id.rvFilterSection)

fun ViewFinder.getTvClear(): BltTextView = findView(this, R.id.tvClear)

fun ViewFinder.getTvConfirm(): BltTextView = findView(this, R.id.tvConfirm)
