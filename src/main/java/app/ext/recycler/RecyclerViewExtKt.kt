package app.ext.recycler

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R
import com.gardevik.base.widget.NoScrollRecyclerView

/**
 * Casts the Activity to ViewFinder, so a host that doesn't implement it throws ClassCastException
 * on access.
 */
val Activity.rvItem: NoScrollRecyclerView
    get() = (this as ViewFinder).run { findView(R.id.rvItem) }

val Fragment.rvItem: NoScrollRecyclerView
    get() = (this as ViewFinder).run { findView(R.id.rvItem) }

val ViewFinder.rvItem: NoScrollRecyclerView
    get() = findView(R.id.rvItem)
