package app.binding.inquiry

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/**
 * Activity and Fragment receivers are cast to ViewFinder. This fails with ClassCastException when
 * the host does not implement it.
 */
val Activity.rvInquiry: RecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rvInquiry) }

val Fragment.rvInquiry: RecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rvInquiry) }

val ViewFinder.rvInquiry: RecyclerView
    get() = findView(R.id.rvInquiry)

/**
 * The id srlLayout belongs to the tourists module's resources.
 */
val Activity.srlLayout: SwipeRefreshLayout
    get() = with(this as ViewFinder) { findView(R.id.srlLayout) }

val Fragment.srlLayout: SwipeRefreshLayout
    get() = with(this as ViewFinder) { findView(R.id.srlLayout) }

val ViewFinder.srlLayout: SwipeRefreshLayout
    get() = findView(R.id.srlLayout)
