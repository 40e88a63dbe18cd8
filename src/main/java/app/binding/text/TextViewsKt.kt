package app.binding.text

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * The receiver must implement ViewFinder; any other Activity makes this cast throw
 * ClassCastException on first access, not at compile time.
 */
val Activity.tv_area: TextView
    get() = with(this as ViewFinder) { findView(R.id.tv_area) }

val Fragment.tv_area: TextView
    get() = with(this as ViewFinder) { findView(R.id.tv_area) }

/**
 * Lookup runs on every read, so callers in loops may want to hold the result.
 */
val ViewFinder.tv_area: TextView
    get() = findView(R.id.tv_area)

val Activity.tv_num: TextView
    get() = with(this as ViewFinder) { findView(R.id.tv_num) }

val Fragment.tv_num: TextView
    get() = with(this as ViewFinder) { findView(R.id.tv_num) }

val ViewFinder.tv_num: TextView
    get() = findView(R.id.tv_num)
