package app.binding.layout

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.gardevik.tourists.R

/**
 * Ids here come from the tourists module's R. A layout from another module must define the same id
 * names for these accessors to match.
 */
val Activity.clArea: BLConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.clArea) }

/**
 * The cast applies to the Fragment itself, not its host Activity. A Fragment that does not
 * implement ViewFinder throws ClassCastException even if its Activity does.
 */
val Fragment.clArea: BLConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.clArea) }

/**
 * The ViewFinder variant needs no cast, so it is the only form here that cannot fail on the
 * receiver type.
 */
val ViewFinder.clArea: BLConstraintLayout
    get() = findView(R.id.clArea)

val Activity.clSearch: BLConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.clSearch) }

val Fragment.clSearch: BLConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.clSearch) }

val ViewFinder.clSearch: BLConstraintLayout
    get() = findView(R.id.clSearch)

val Activity.ivClearSearch: ImageView
    get() = with(this as ViewFinder) { findView(R.id.ivClearSearch) }

val Fragment.ivClearSearch: ImageView
    get() = with(this as ViewFinder) { findView(R.id.ivClearSearch) }

val ViewFinder.ivClearSearch: ImageView
    get() = findView(R.id.ivClearSearch)

val Activity.ivSearch: ImageView
    get() = with(this as ViewFinder) { findView(R.id.ivSearch) }

val Fragment.ivSearch: ImageView
    get() = with(this as ViewFinder) { findView(R.id.ivSearch) }

val ViewFinder.ivSearch: ImageView
    get() = findView(R.id.ivSearch)

val Activity.llFilter: LinearLayout
    get() = with(this as ViewFinder) { findView(R.id.llFilter) }

val Fragment.llFilter: LinearLayout
    get() = with(this as ViewFinder) { findView(R.id.llFilter) }

val ViewFinder.llFilter: LinearLayout
    get() = findView(R.id.llFilter)

/**
 * The snake_case name mirrors the layout id exactly. Renaming it means renaming the id, or every
 * caller breaks.
 */
val Activity.refresh_layout: SwipeRefreshLayout
    get() = with(this as ViewFinder) { findView(R.id.refresh_layout) }

val Fragment.refresh_layout: SwipeRefreshLayout
    get() = with(this as ViewFinder) { findView(R.id.refresh_layout) }

val ViewFinder.refresh_layout: SwipeRefreshLayout
    get() = findView(R.id.refresh_layout)

val Activity.rv_customers: RecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rv_customers) }

val Fragment.rv_customers: RecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rv_customers) }

val ViewFinder.rv_customers: RecyclerView
    get() = findView(R.id.rv_customers)

/**
 * The declared type is Spinner. If the layout's view with this id has a different type, the
 * mismatch shows up at runtime, not at compile time.
 */
val Activity.spinnerArea: Spinner
    get() = with(this as ViewFinder) { findView(R.id.spinnerArea) }

val Fragment.spinnerArea: Spinner
    get() = with(this as ViewFinder) { findView(R.id.spinnerArea) }

val ViewFinder.spinnerArea: Spinner
    get() = findView(R.id.spinnerArea)

val Activity.tvSearch: TextView
    get() = with(this as ViewFinder) { findView(R.id.tvSearch) }

val Fragment.tvSearch: TextView
    get() = with(this as ViewFinder) { findView(R.id.tvSearch) }

val ViewFinder.tvSearch: TextView
    get() = findView(R.id.tvSearch)
